/*
 * Converts messages to and from the wire: encode writes the code and each typed param into a body
 * buffer, then prefixes the body's byte count; read takes that count, checks it and passes the
 * body to decode, which maps each type byte back to a boxed value. Connection sends encode's
 * bytes, ConnectionThread reads with read, and the get methods fetch params by index.
 */
package client.net.connection.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * One message each way: int length (bytes after it), int code, then the params, each a type byte
 * followed by its value. Client and the server stand-in share it.
 */
public class Frame
{
	public static final byte INT = 1, LONG = 2, STRING = 3, BOOLEAN = 4, BYTE = 5, SHORT = 6, STRINGS = 7;
	/**
	 * Bodies over 1 MiB are refused by read before any buffer is allocated.
	 */
	private static final int MAX_LENGTH = 1 << 20;

	public final int code;
	public final Object[] params;

	public Frame(int code, Object[] params)
	{
		this.code = code;
		// A null params array becomes empty, so encode writes only the code.
		this.params = params == null ? new Object[0] : params;
	}

	/** The whole frame, length first. A param of another type throws IllegalArgumentException. */
	public byte[] encode()
	{
		try
		{
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(body);
			out.writeInt(code);
			for (Object p : params)
				writeParam(out, p);
			ByteArrayOutputStream whole = new ByteArrayOutputStream();
			DataOutputStream w = new DataOutputStream(whole);
			// The length counts the body only: code 203 with one Integer param is 4 + 1 + 4 = 9,
			// so encode returns 13 bytes.
			w.writeInt(body.size());
			body.writeTo(w);
			return whole.toByteArray();
		}
		catch (IOException e)
		{
			// Only a string over writeUTF's 65535-byte limit can fail here; the error comes out
			// unchecked.
			throw new IllegalStateException(e);
		}
	}

	private static void writeParam(DataOutputStream out, Object p) throws IOException
	{
		if (p instanceof Integer)
		{
			out.writeByte(INT);
			out.writeInt((Integer) p);
		}
		else if (p instanceof Long)
		{
			out.writeByte(LONG);
			out.writeLong((Long) p);
		}
		else if (p instanceof String)
		{
			out.writeByte(STRING);
			out.writeUTF((String) p);
		}
		else if (p instanceof Boolean)
		{
			out.writeByte(BOOLEAN);
			out.writeBoolean((Boolean) p);
		}
		else if (p instanceof Byte)
		{
			out.writeByte(BYTE);
			out.writeByte((Byte) p);
		}
		else if (p instanceof Short)
		{
			out.writeByte(SHORT);
			out.writeShort((Short) p);
		}
		else if (p instanceof String[])
		{
			String[] a = (String[]) p;
			out.writeByte(STRINGS);
			out.writeInt(a.length);
			for (String s : a)
				out.writeUTF(s == null ? "" : s);
		}
		else
		{
			// A null param also lands here, since instanceof is false for null.
			throw new IllegalArgumentException("param type not in the frame format: " + p);
		}
	}

	/** Reads one frame (blocks); EOFException when the stream ends. */
	public static Frame read(DataInputStream in) throws IOException
	{
		int length = in.readInt();
		// Below 4 the body could not hold the code.
		if (length < 4 || length > MAX_LENGTH)
			throw new IOException("bad frame length " + length);
		byte[] body = new byte[length];
		in.readFully(body);
		return decode(body);
	}

	/** Decodes what follows the length field. */
	public static Frame decode(byte[] body) throws IOException
	{
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(body));
		int code = in.readInt();
		java.util.ArrayList<Object> params = new java.util.ArrayList<>();
		// Params run to the end of the body; a truncated value throws EOFException.
		while (in.available() > 0)
		{
			byte type = in.readByte();
			switch (type)
			{
			case INT: params.add(in.readInt()); break;
			case LONG: params.add(in.readLong()); break;
			case STRING: params.add(in.readUTF()); break;
			case BOOLEAN: params.add(in.readBoolean()); break;
			case BYTE: params.add(in.readByte()); break;
			case SHORT: params.add(in.readShort()); break;
			case STRINGS:
			{
				String[] a = new String[in.readInt()];
				for (int i = 0; i < a.length; i++)
					a[i] = in.readUTF();
				params.add(a);
			}
			break;
			default:
				throw new IOException("bad param type " + type);
			}
		}
		return new Frame(code, params.toArray());
	}

	public int getInt(int i)
	{
		// Any numeric param works; a Long is narrowed to its low 32 bits.
		return ((Number) params[i]).intValue();
	}

	public long getLong(int i)
	{
		return ((Number) params[i]).longValue();
	}

	public String getString(int i)
	{
		return (String) params[i];
	}

	public boolean getBoolean(int i)
	{
		return (Boolean) params[i];
	}

	@Override
	public String toString()
	{
		// deepToString prints String[] params element by element.
		return code + " " + Arrays.deepToString(params);
	}
}
