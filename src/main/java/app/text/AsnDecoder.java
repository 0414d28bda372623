package app.text;

import java.util.Vector;

public class AsnDecoder
{
	public Vector<Record> records;

	/** Init */
	public AsnDecoder()
	{
		this.records = new Vector<Record>();
	}

	/** Read */
	public void read(ByteInput in)
	{
		// Setup
		in.append(0x30);

		// Iterate
		while (in.hasMore())
		{
			Record record = new Record();

			in.append(0x31);

			while (in.hasMore())
			{
				Field field = new Field();

				// Setup
				in.append(0x30);

				// Calculate
				field.name = in.toDottedString();
				in.skipHeader();

				field.type = in.readByte();

				switch (field.type)
				{
					case 0x0C:
						field.value = Strings.decodeUtf8(in.readIndefinite());
						break;

					case 0x13:
						field.value = Strings.convert(in.readIndefinite());
						break;

					case 0x16:
						field.value = Strings.convert(in.readIndefinite());
						break;

					case 0x14:
						field.value = Strings.convert(in.readIndefinite());
						break;

					case 0x1e: // Bmp
						byte[] raw = in.readIndefinite();
						if (raw.length % 2 != 0) throw new ErrorException(null, 446, StringDecoder.xorString("", 1576, 41, 119));

						StringBuilder sb = new StringBuilder();
						for (int j=0; j<raw.length; j+=2)
						{
							int c = ((raw[j] & 0xFF) << 8) | (raw[j+1] & 0xFF);
							sb.append((char) c);
						}
						field.value = sb.toString();
						break;

					case 0x04:
						field.value = Strings.convert(in.readIndefinite());
						break;

					default:
						field.value = Strings.convert(in.readIndefinite());
				}

				field.raw = in.removeLastChunk();

				// Quote values holding special characters or outer spaces
				String value = field.value;
				if (value.contains("") || value.contains("") || value.contains("") || value.contains("") || value.contains("")
						|| value.contains("") || value.contains("") || value.startsWith(" ") || value.endsWith(" "))
				{
					if (value.contains("")) value = value.replace("", "");
					value = "" + value + "";
				}
				field.value = value;

				// Calculate
				in.validate();

				// Save
				record.fields.add(field);
			}

			in.checkSession();

			// Save
			this.records.add(record);
		}

		// Setup
		in.nextBlock();
	}

	/** Write */
	public void write(DerWriter out, int code)
	{
		out.beginConstructed(code);
		for (int i=0; i<this.records.size(); i++)
		{
			Record record = this.records.get(i);

			out.beginConstructed(0x31);
			for (int j=0; j<record.fields.size(); j++)
			{
				Field field = record.fields.get(j);

				if (field.type == 0)
				{
					if (field.name.equals(StringDecoder.xorString("", 934, 20, 112)) || field.name.equals(StringDecoder.xorString("", 954, 26, 111)) || field.name.equals(StringDecoder.xorString("", 980, 25, 118)) || field.name.equals(StringDecoder.xorString("", 1005, 20, 3)))
					{
						field.type = 0x16;
					}
					else
					{
						if (DerWriter.isPrintable(field.value)) field.type = 0x13;
						else field.type = 0x0C;
					}
				}

				String value = field.value;
				if (field.value.startsWith("") && field.value.endsWith(""))
				{
					value = value.substring(1, value.length()-1);
					if (value.contains("")) value = value.replace("", "");
				}

				// Calculate
				out.beginConstructed(0x30);

					String id = field.name;
					KeyEnumeration keys = StringDecoder.createKeyEnumeration(DerValue.cache);
					while (keys.next())
					{
						String name = (String) keys.key;
						String oid2 = (String) DerValue.cache.get(name);
						if (Strings.isSameName(id, oid2))
						{
							id = name;
							break;
						}
					}
					out.writeOid(id);

					switch (field.type)
					{
						case 0x0C:
							out.writeTagged(0x0C, Strings.encodeUtf8(value));
							break;

						case 0x13:
							if (!DerWriter.isPrintable(value)) throw new ErrorException(null, 445, StringDecoder.xorString("", 1792, 39, 24) + value + "");

							out.writeTagged(0x13, Strings.convert(value));
							break;

						case 0x16:
							out.writeTagged(0x16, Strings.convert(value));
							break;

						case 0x04:
							out.writeTagged(0x04, Strings.convert(value));
							break;

						case 0x14:
							out.writeTagged(0x14, Strings.convert(value));
							break;

						case 0x1e: // Bmp
							byte[] buf = new byte[value.length()*2];
							for (int k=0; k<value.length(); k++)
							{
								char c = value.charAt(k);

								// Save
								buf[k*2] = (byte) ((((int) c & 0xFFFF) >> 8) & 0xFF);
								buf[k*2+1] = (byte) (c & 0xFF);
							}
							out.writeTagged(0x1e, buf);
							break;

						default:
							throw new ErrorException(null, 445, StringDecoder.xorString("", 884, 50, 73) + field.type + "");
					}

				// Calculate
				out.endSequence();
			}

			// Calculate
			out.endSet();
		}
		out.closeFrame();
	}

	/** Format */
	public String format(boolean debug, boolean reverse)
	{
		String body = "";

		for (int i=0; i<this.records.size(); i++)
		{
			Record record = this.records.get(i);

			String current = "";
			for (int j=0; j<record.fields.size(); j++)
			{
				Field field = record.fields.get(j);

				String name = field.name;
				boolean derived = false;
				if (DerValue.lookupMessage(name)  != null)
				{
					name = DerValue.lookupMessage(name) ;
					derived = true;
				}

				String value = field.value;
				if (!derived && debug) value = "" + Strings.toHex(field.raw);

				// Calculate
				current += (current.length() > 0 ? " " : "") + name + "" + value;
			}

			// Save
			if (reverse) body = current + (body.length() > 0 ? "" : "") + body;
			else body = body + (body.length() > 0 ? "" : "") + current;
		}
		return body;
	}

	/** To bytes */
	public static byte[] toBytes(String name)
	{
		AsnDecoder self = new AsnDecoder();

		// Setup
		StringBuffer name2 = new StringBuffer();
		StringBuffer value2 = new StringBuffer();

		boolean defining = true;
		boolean quoted = false;
		boolean split = false;

		// Iterate
		for (int i=0; i<name.length(); i++)
		{
			char chr = name.charAt(i);

			if (defining)
			{
				if (chr == '=') defining = false;
				else if (chr != ' ') name2.append(chr);
			}
			else
			{
				if (quoted)
				{
					if (chr == '"')
					{
						value2.append(chr);
						quoted = false;
					}
					else value2.append(chr);
				}
				else if (chr == '"')
				{
					value2.append(chr);
					quoted = true;
				}
				else if (chr == ',')
				{
					defining = true;
					split = true;
				}
				else value2.append(chr);

				// Update
				if (i == name.length()-1) split = true;
				if (split)
				{
					Record record = new Record();
					Field field = new Field();

					// Save
					field.name = name2.toString();
					field.value = value2.toString();
					record.fields.add(field);

					// Save
					self.records.add(record);

					// Update
					name2 = new StringBuffer();
					value2 = new StringBuffer();
					split = false;
				}
			}
		}

		// Setup
		DerWriter out = new DerWriter();
		self.write(out, 0x30);
		return out.buffer.toByteArray();
	}

	/** Equals */
	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof AsnDecoder)) return false;
		AsnDecoder that = (AsnDecoder) obj;

		boolean b;
		int size = this.records.size();

		if (that.records.size() != size) return false;

		for (int i=0; i<size; i++)
		{
			Record one = this.records.get(i);

			b = false;
			for (int j=0; j<size; j++)
			{
				if (one.equals(that.records.get(j)))
				{
					b = true;
					break;
				}
			}
			if (!b) return false;
		}
		return true;
	}

	/** String */
	@Override
	public String toString()
	{
		return format(false, false);
	}
}
