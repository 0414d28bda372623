package app.text;

public class StreamCipherMode extends BlockCipherMode {
    public ChaChaEngine core;

    public StreamCipherMode(byte[] key, byte[] iv, int mode, int padding, long counter) {
        super(iv, 64, 64, mode, padding, 64);
        core = new ChaChaEngine();
        core.init(key, iv, counter);
        streamMode = true;
        initialized = true;
    }


    @Override
    public void fillKeystream() throws Exception {
        ChaChaEngine engine = core;
        byte[] block = register;
        ChaChaEngine.processKeystream(block, engine.state, engine.workingState, engine.keystream, engine.position);
        // position within the 64-byte keystream block
        engine.position = (engine.position + block.length) % 64;
    }
}
