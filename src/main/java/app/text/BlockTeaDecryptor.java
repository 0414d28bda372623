package app.text;

public class BlockTeaDecryptor extends BlockCipherMode {
	public int[] key;

	@Override
	public void fillKeystream() throws Exception {
		if(mode==4 || mode==3) TeaUtil.xxteaTransform(register, key);
		else {
			// XXTEA block decryption of the register in place
			byte[] intRegister = register;
			int[] k = key;
			int n = intRegister.length >>> 2;
			int q = 6 + 52/n;
			int a = -1640531527; // 0x9E3779B9
			int sum = a * q;
			int y = 0;
			int[] v = new int[n];
			for(int m = 0; m < n; m++) v[m] = TeaUtil.readInt(intRegister,m*4);
			int p = 0;
			y = v[0];
			do{
				int e = (sum >>> 2) & 3;
				for(p = n-1; p > 0; p--){
					int z = v[p-1];
					y = v[p] -= (y ^ sum)+(k[(p & 3) ^ e] ^ z)
						^ ((z >>> 5)^(y << 2))+((y >>> 3)^(z << 4));
				}
				int z = v[n-1];
				y = v[0] -= (y ^ sum)+(k[(p & 3) ^ e] ^ z)
					^ ((z >>> 5)^(y << 2))+((y >>> 3)^(z << 4));
				sum-=a;
			} while(sum!=0);
			for(int m = 0; m < n; m++) TeaUtil.writeInt(v[m],intRegister,m*4);
		}
	}
	public BlockTeaDecryptor(byte[] teakey, byte[] teaBuffer, int a, int b, int mode){
		super(teaBuffer,teaBuffer.length,teaBuffer.length,a,b,mode);
		key = new int[4];
		TeaUtil.bytesToInts(teakey,key);
		finished = true;
	}
}
