/*
 * Checks that XML_Parser calls a handler only for the event and the exact element path it was
 * registered for, in document order. The expected strings show that an element's text leaves out
 * its children's text and that END repeats the text collected.
 */
package de.mn77.lib.xml.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XML_ParserTest {

	@TempDir
	File dir;

	@Test
	void handlersGetTheirElement() throws Exception {
		final File f = new File(this.dir, "inventory.xml");
		Files.writeString(f.toPath(), "<inventory><item id=\"7\" kind=\"pen\">Blue<note a=\"1\">new</note></item>\n  <item/></inventory>");

		final XML_Parser xml = new XML_Parser();
		final List<String> got = new ArrayList<>();
		final String[] item = {"inventory", "item"};
		// Paths run from the root element, so these fire for each item but not for its note child,
		// which has its own handler.
		xml.eventAdd(XML_EVENT.START, item, e -> got.add("START " + e));
		xml.eventAdd(XML_EVENT.TEXT, item, e -> got.add("TEXT " + e));
		xml.eventAdd(XML_EVENT.END, item, e -> got.add("END " + e));
		xml.eventAdd(XML_EVENT.TEXT, new String[]{"inventory", "item", "note"}, e -> got.add("NOTE " + e));
		xml.parse(f);

		assertEquals(List.of(
			"START /inventory/item {id=7, kind=pen}",
			"TEXT /inventory/item {id=7, kind=pen} \"Blue\"",
			"NOTE /inventory/item/note {a=1} \"new\"",
			"END /inventory/item {id=7, kind=pen} \"Blue\"",
			"START /inventory/item",
			"END /inventory/item"), got);
	}

}
