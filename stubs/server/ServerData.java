// Stand-in for the game's server: the data it answers from (stubs/server/data.txt).
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The records of the data file, by kind: one String[] of fields a line. */
public class ServerData
{
	private final Map<String, List<String[]>> records = new HashMap<>();

	/** From -Dgame.data, else stubs/server/data.txt under the working directory, else the classpath. */
	public static ServerData load() throws IOException
	{
		String path = System.getProperty("game.data", "stubs/server/data.txt");
		File file = new File(path);
		InputStream in = file.isFile() ? new FileInputStream(file)
				: ServerData.class.getResourceAsStream("/server/data.txt");
		if (in == null)
			throw new IOException("server data not found: " + file.getAbsolutePath());
		ServerData data = new ServerData();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)))
		{
			String line;
			while ((line = r.readLine()) != null)
			{
				if (line.trim().isEmpty() || line.startsWith("#"))
					continue;
				String[] fields = line.split("\t", -1);
				for (int i = 0; i < fields.length; i++)
					fields[i] = fields[i].replace("\\n", "\n");
				data.records.computeIfAbsent(fields[0], k -> new ArrayList<>()).add(fields);
			}
		}
		return data;
	}

	public List<String[]> get(String kind)
	{
		List<String[]> list = records.get(kind);
		return list == null ? new ArrayList<>() : list;
	}

	public String text(String key)
	{
		for (String[] r : get("text"))
			if (r[1].equals(key))
				return r[2];
		return "";
	}
}
