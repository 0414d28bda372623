/*
 * Reads and writes one tagged value whose low four tag bits choose its kind. readPacket lets the
 * matching record parse the bytes and turns its content into the value string. encode does the
 * reverse for tags 1, 2, 6 and 7, writing tag and length before the content. expectedId carries
 * the full tag between the two.
 */
package app.text;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Vector;

public class ValueEntry extends DerValue
{
	public String value;
	public int tagNumber;
	public ValueEntry()
	{
		this.value = "";
		this.tagNumber = 0;
		this.expectedId = 160;
	}
	@Override
	public int readPacket(byte[] data, int offset)
	{
		if (offset<data.length)
		{
			// The low nibble of the tag byte picks the record: 0x80 gives StringRecord, 0x87 gives
			// BaseFilter, and other nibbles give RawRecord.
			int i = data[offset] & 0xF;
			this.tagNumber = i;
			BuildReq d = null;
			if (i==0) d = new StringRecord();
			else if (i==1) d = new RawRecord();
			else if (i==2) d = new RawRecord();
			else if (i==6) d = new RawRecord();
			else if (i==7) d = new BaseFilter();
			else d = new RawRecord();
			// Stores the tag number with bit 0x80 set, for example 7 becomes 0x87, while the child
			// is given the raw tag byte.
			this.expectedId = i | 0x80;
			d.expectedId = data[offset] & 0xFF;
			int end = d.readPacket(data, offset);
			// When the child is not aligned, nothing is filled and the starting offset is
			// returned, meaning no bytes were consumed.
			if (d.aligned)
			{
				// Tag 0 with the AlgorithmNames.OID name takes the content bytes up to the first
				// zero byte, so {'a','b',0,'c'} yields "ab". Tag 0 with any other name falls to
				// the final branch.
				if (i==0 && ((StringRecord) d).oid.name.equals(AlgorithmNames.OID))
				{
					StringRecord dd = (StringRecord) d;
					byte[] temp = dd.content.data.bytes;
					// value ends at the first zero byte
					int j = 0;
					while (j<temp.length)
					{
						if (temp[j]==0) break;
						j++;
					}
					String CHARSET = Strings.CHARSET;
					this.value = new String(temp,0,j);
				}
				else if (i==7)
				{
					// Each of the four bytes is written in decimal with no separator, so
					// {10,0,0,1} yields "10001".
					if (d.buffer.length==4)
					{
						this.value = ""+(d.buffer[0] & 0xFF);
						this.value = this.value + ""+(d.buffer[1] & 0xFF);
						this.value = this.value + ""+(d.buffer[2] & 0xFF);
						this.value = this.value + ""+(d.buffer[3] & 0xFF);
					}
					else throw new ErrorException(null,446,StringCodec.xorString("",893,15,58));
				}
				else
				{
					String CHARSET = Strings.CHARSET;
					this.value = new String(d.buffer);
				}
				this.headerLen = d.headerLen;
				this.blockSize = d.blockSize;
				return this.encodeTail(data, end);
			}
		}
		return offset;
	}
	@Override
	public void encode(BerDecoder out) throws ErrorException
	{
		boolean alternateMode = BaseCertProcessor.alternateMode;
		new Vector<>();
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		// The tag number is taken from the low nibble of the stored expectedId, so the full tag
		// from readPacket must still be in place.
		int i = this.expectedId;
		this.tagNumber = i & 0xF;
		String[] temp = null;
		byte[] dd = null;
		if (this.tagNumber==1 || this.tagNumber==2 || this.tagNumber==6)
		{
			String CHARSET = Strings.CHARSET;
			dd = this.value.getBytes();
			try
			{
				data.write(dd);
			}
			catch (IOException ex)
			{
				throw new ErrorException(ex,ErrorException.describe(ex));
			}
		}
		else if (this.tagNumber==7)
		{
			// Strings.split must yield exactly four parts, each parsed as an int and masked to one
			// byte; otherwise it throws ErrorException.
			temp = Strings.split(this.value,"");
			if (temp.length!=4) throw new ErrorException(0,this.value+StringCodec.xorString("",849,14,63));
			dd = new byte[4];
			dd[0] = (byte) (Integer.parseInt(temp[0]) & 0xFF);
			dd[1] = (byte) (Integer.parseInt(temp[1]) & 0xFF);
			dd[2] = (byte) (Integer.parseInt(temp[2]) & 0xFF);
			dd[3] = (byte) (Integer.parseInt(temp[3]) & 0xFF);
			try
			{
				data.write(dd);
			}
			catch (IOException ex)
			{
				throw new ErrorException(ex,ErrorException.describe(ex));
			}
		}
		else throw new ErrorException(0,StringCodec.xorString("",863,15,19)+this.expectedId+StringCodec.xorString("",878,15,32));
		Encoding chunk = new Encoding();
		// A nonzero tag is written with its length ahead of the content, followed by two zero
		// bytes when chunk.padded is nonzero.
		if (i!=0)
		{
			ByteArrayOutputStream user = new ByteArrayOutputStream();
			try
			{
				BerDecoder.writeTagAndLength(user, i, data.size());
				user.write(data.toByteArray());
				if (chunk.padded!=0) user.write(new byte[2]);
				chunk.data = user.toByteArray();
			}
			catch (IOException ex)
			{
				throw new ErrorException(ex,ErrorException.describe(ex));
			}
		}
		else
		{
			chunk.data = data.toByteArray();
			chunk.padded = 0;
		}
		out.appendChunk(chunk);
	}
}
