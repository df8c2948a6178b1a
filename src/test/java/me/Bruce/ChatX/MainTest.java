/*
 * Runs the plugin end to end on the stub server: each test writes a config, or none, feeds chat
 * lines on standard input and compares the printed console text. The tests share
 * plugins/config.yml and the global System streams, so they would clash if run in parallel.
 */
package me.Bruce.ChatX;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest {
	private static final Path CONFIG = Path.of("plugins", "config.yml");

	private String chat(String config, String lines, String... permissions) throws Exception {
		Files.createDirectories(CONFIG.getParent());
		// Removing a leftover file lets saveDefaultConfig copy the bundled default when config is
		// null.
		Files.deleteIfExists(CONFIG);
		if (config != null)
			Files.writeString(CONFIG, config);
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(buffer, true, UTF_8));
		// The arguments become Steve's permissions, and the call returns once input runs out.
		Bukkit.main(permissions);
		Files.deleteIfExists(CONFIG);
		System.setOut(out);
		return buffer.toString(UTF_8);
	}

	@Test
	public void enableSavesDefaultConfigAndCensors() throws Exception {
		assertEquals("<Steve> ****le, ****!\n", chat(null, "Heckle, DARN!\n"));
		assertEquals("<Steve> Say ****\n", chat("{scan_type: word, filter_type: censor, filter_symbol: '*', profanity_list: darn}", "Say DARN\n"));
	}

	@Test
	public void cancelBlocksAndWarnsUnlessBypassed() throws Exception {
		String config = "{scan_type: full, filter_type: cancel, profanity_list: darn, profanity_warning: '&c<swear>, <player>'}";
		// Only the swearing line is dropped, and the warning has & turned into the section sign
		// with both placeholders filled.
		assertEquals("<Steve> hi\n[to Steve] \u00a7cdarn, Steve\n", chat(config, "hi\nsay darn\n"));
		assertEquals("<Steve> say darn\n", chat(config, "say darn\n", "chatx.bypass"));
	}

	@Test
	public void replaceSwapsWholeWordSwears() throws Exception {
		assertEquals("<Steve> darned\n<Steve> Hi\n",
				chat("{scan_type: word, filter_type: replace, profanity_list: darn, replace_text: Hi}", "darned\nsay DARN\n"));
	}
}
