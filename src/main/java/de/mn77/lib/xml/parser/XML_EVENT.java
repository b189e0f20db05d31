/*
 * The kinds of parse event: element start, text and element end.
 */
package de.mn77.lib.xml.parser;

public enum XML_EVENT {
	START,
	TEXT,
	END
}
