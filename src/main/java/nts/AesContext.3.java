package nts;

public class AesContext extends BaseCertProcessor {
    public StateHolder headerBuffer = new StateHolder();
    public int mode;
    public int count;
    public int algorithm;

    public final boolean isComplete() {
        return this.algorithm == 9 && this.mode == 0;
    }

    // Resets the counter and maps an input code to its internal code.
    public final int mapCode(int i) {
        this.count = 0;
        switch (i) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 3;
            case 6:
                return 0;
            case 7:
                return 4;
            case 8:
                return 6;
            case 9:
                return 7;
            default:
                throw new ErrorException(null, 101, StringDecoder.xorString("", 1832, 19, 71));
        }
    }
}
