package app.text;

public class CcmCodec extends CipherFactory {

    /*
     * Encrypts or decrypts the given data in place in CCM mode.
     * @param params the CCM parameters; the tag is written to or read from params.aad.
     * @param srcdata the data to process.
     * @param src_offset the offset within the data from which to read.
     * @param src_len the number of bytes to process.
     * @param encrypt true to encrypt and produce the tag, false to decrypt and verify it.
     * @throws CryptoException2
     */
    public static void crypt(CipherParams params, byte[] srcdata, int src_offset, int src_len, boolean encrypt)
            throws CryptoException2  {
        if (params.iv == null || params.iv.length < 7 || params.iv.length > 13) {
            throw new CryptoException2(SdkUtils.xorString("",0,14,101)); //$NON-NLS-1$
        }
        if (params.aad == null || params.aad.length != params.tagLength ) {
            throw new CryptoException2(SdkUtils.xorString("",14,23,52)); //$NON-NLS-1$
        }
        if (15 - params.iv.length < 4 && src_len >= (1 << (8 * (15-params.iv.length))))
        {
            throw new CryptoException2(SdkUtils.xorString("",37,22,46)); //$NON-NLS-1$
        }
        byte macAndCounter[] = new byte[16]; //this is used to encrypt the mac and A0
        macAndCounter[0] = (byte) ((15-params.iv.length-1) & 7);
        System.arraycopy(params.iv, 0, macAndCounter, 1, params.iv.length);
        CipherEngine cipher = new AesCore();
        cipher.setData(params.key);
        cipher.setKey(macAndCounter);
        cipher.mode = 6;
        cipher.padding = 1;

        AesCore macCipher;
        BlockCipherOutput output= null;
        output= new BlockCipherOutput(macCipher = new AesCore(),params.key,new byte[16],macCipher.getSelected()/2,3);
        output.initialize();
        BlockCipherStream cipherStream = null;
        int block_len = cipher.blockBits/8;
        byte T[];
        int offset;

        if (encrypt)
        {
            cipherStream = cipher.computeResult();
            //compute the CBC mac
            T = computeMac(params,output,srcdata,src_offset,src_len);
            //Encrypt the mac and place it into the aad field
            try
            {
                cipherStream.processBytes(T, 0, T.length,T,0);
            }
            catch (Exception e)
            {
                throw new CryptoException2(e.toString());
            }
            System.arraycopy(T, 0, params.aad, 0, params.tagLength);
            offset = src_offset;
            for (;(offset < (src_offset+src_len)-block_len); offset +=block_len)
            {
                try
                {
                    cipherStream.processBytes(srcdata, offset, T.length,srcdata,offset);
                }
                catch (Exception e)
                {
                    // convert to cryptoexception
                    throw new CryptoException2(e.toString());
                }
            }
            int to_copy = src_offset + src_len - offset;
            byte lastBits[];
            if (to_copy > 0) {
                lastBits = new byte[block_len];
                System.arraycopy(srcdata, offset, lastBits, 0, to_copy);
            } else {
                lastBits = new byte[0];
            }
            byte [] encLastBits;
            try
            {
                encLastBits = cipherStream.process(lastBits, 0, lastBits.length);
            }
            catch (Exception e)
            {
                // convert to cryptoexception
                throw new CryptoException2(e.toString());
            }
            System.arraycopy(encLastBits, 0,srcdata, offset, to_copy);
        }
        else
        {
            cipherStream = cipher.finish();
            //Extract the T values from the MAC and put them in T
            T = new byte[block_len];
            //Remove the S0 value from the MAC
            try
            {
                System.arraycopy(params.aad, 0, T,  0,params.tagLength);
                cipherStream.processBytes(T, 0, T.length,T,0);
                offset = src_offset + cipherStream.processBytes(srcdata, src_offset,src_len,srcdata,src_offset);
                int to_copy = src_len - offset + src_offset;
                byte lastBits[] = new byte[block_len];
                System.arraycopy(srcdata, offset, lastBits, 0, to_copy);
                byte [] encLastBits = cipherStream.process(lastBits,0,lastBits.length);
                System.arraycopy(encLastBits, 0, srcdata, offset, to_copy);
            }
            catch (Exception e)
            {
                // convert to cryptoexception
                throw new CryptoException2(e.toString());
            }
            byte compMac[] = computeMac(params,output,srcdata,src_offset,src_len);
            boolean compResult = true;
            for (int x=0;x < params.tagLength; ++x)
            {
                if (compMac[x]!=T[x])
                {
                    compResult = false;
                }
            }
            if (!compResult)
            {
                throw new CryptoException2(SdkUtils.xorString("",59,31,70)); //$NON-NLS-1$
            }
        }
    }

    public static byte[] computeMac(CipherParams params, BlockCipherOutput output, byte[] srcdata,int src_offset, int src_len)
            throws CryptoException2 {
        byte block[]= new byte[16];
        /* Create the 16-byte B0 block. */
        boolean haveNonce = (params.nonce != null && params.nonce.length > 0);
        if (haveNonce) {
            block[0] |= 0x40;
        }
        block[0] |= (((params.tagLength-2)/2) & 7) << 3;
        block[0] |= (15-params.iv.length-1) & 7;
        System.arraycopy(params.iv, 0, block, 1, params.iv.length);
        int num = src_len;
        for (int i=1; num > 0; i++) {
            block[16-i] = (byte) (num & 0xFF);
            num >>>= 8;
        }
        output.update(block, 0,16);
        int idx = 2;
        if (haveNonce) {

            /* Pass nonce length in bytes to output.

            If the nonce length is below 2^16-2^8 it is encoded as two octets,
            otherwise as 6 octets: 0xFF, 0xFE, followed by a 4-byte, big endian length.
             */
            if (params.nonce.length < (65536 - 256)) {
                idx = 2;
                output.writeByte((byte) (params.nonce.length >> 8));
                output.writeByte((byte) (params.nonce.length));
            } else {
                idx = 6;
                output.writeByte((byte) 0xFF); // marker
                output.writeByte((byte) 0xFE);
                // add an int
                output.writeByte((byte) (params.nonce.length >> 24));
                output.writeByte((byte) (params.nonce.length >> 16));
                output.writeByte((byte) (params.nonce.length >> 8));
                output.writeByte((byte) (params.nonce.length));
            }
            //add the raw nonce
            output.update(params.nonce, 0, params.nonce.length);
            //calculate padding with zeros to add onto the nonce
            int to_pad = (idx + params.nonce.length) % 16;
            for (int i = to_pad; i != 0 && i != 16; ++i) {
                output.writeByte((byte) 0);
            }

        }
        output.update(srcdata, src_offset,src_len);
        // finish the mac computation
        output.result = output.finish();

        byte[] zeros= new byte[src_len];
        System.arraycopy(srcdata,src_offset, zeros, 0, src_len);

        return output.result;
    }

    public CcmCodec() throws CryptoException2 {}
}
