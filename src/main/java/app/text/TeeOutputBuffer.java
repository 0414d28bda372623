package app.text;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

public class TeeOutputBuffer {
	public ByteListener tap;
	public OutputStream out;
	public byte[] buffer = new byte[1000];
	public int index = 0;
	public boolean closed = false;

	public void write(byte[] data, int position, int length) throws IOException {
		if(index != 0){
			if(out != null) out.write(buffer,0,index);
			if(tap != null) tap.write(buffer,0,index);
			index = 0;
		}
		if(length == 0) return;

		if(out != null) out.write(data,position,length);
		if(tap != null) tap.write(data,position,length);
	}

	public void writeByte(int b) throws IOException {
		if(index == buffer.length){
			if(out != null) out.write(buffer,0,buffer.length);
			if(tap != null) tap.write(buffer,0,buffer.length);
			index = 0;
		}
		buffer[index++] = (byte)b;
	}

	public void flush() throws IOException {
		write(null,0,0);
		if(out != null) out.flush();
	}

	public TeeOutputBuffer(OutputStream w, ByteListener listener){
		new Vector<>();
		new Vector<>();
		out = w;
		tap = listener;
	}
}
