package app.text;

public class DigestState extends BaseNode {
    public EcKeyData window;
    public ChunkBuffer literalState;
    public ChunkBuffer distanceState;

    public DigestState() {
        this.window = new EcKeyData();
        this.literalState = new ChunkBuffer();
        this.distanceState = new ChunkBuffer();
    }

    public boolean hasMore() {
        return !this.window.hasPayload();
    }

    public boolean isFinished() {
        return (this.window.hasUsableKeys() || this.window.hasPayload()) ? false : true;
    }

    public void copyFrom(DigestState state) {
        this.window.computeShared(state.window, false);
    }

    public void resetStates() {
        this.literalState.wipe();
        this.distanceState.wipe();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public void clear() {
        this.window.reset();
        this.literalState.clear();
        this.distanceState.clear();
        this.window.keyIndex = 0;
    }
}
