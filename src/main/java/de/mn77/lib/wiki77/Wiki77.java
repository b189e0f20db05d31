package de.mn77.lib.wiki77;

import de.mn77.base.error.Err;

/**
 * Wiki text to an HTML fragment.
 * Lines: "= .. =====" headings (closing "=" optional), "----" rules, "*" and "#" lists, lines indented
 * by two spaces or a tab as preformatted text, "|" table rows ("|=" header cells), "!! title | text"
 * and "!! text" notes, other lines as paragraphs split by blank lines.
 * Inline: **bold**, //italic//, __underline__, \\ line break, [[url]], [[url|text]], {{src}}, {{src|alt}}.
 */
public class Wiki77 {

	public static String parse(final String wiki) {
		Err.ifNull(wiki);
		final StringBuilder sb = new StringBuilder();
		final StringBuilder block = new StringBuilder(); // paragraph or code text, table rows or list items
		final StringBuilder lists = new StringBuilder(); // the markers of the open lists, one per level
		char open = ' ';

		// Escaped first: the entities hold no markup chars, so link targets and code come out escaped too.
		final String text = wiki.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");

		for(final String line : text.lines().toList()) {
			final char kind = Wiki77.iKind(line);
			// Headings, rules, notes and blank lines end every block, the others only a block of another kind.
			if(kind != open || "hrn ".indexOf(kind) >= 0) {
				Wiki77.iClose(sb, open, block, lists);
				open = kind;
			}

			switch(kind) {
				case 'h':
					final String heading = line.replaceFirst("^=+", "");
					final int level = Math.min(5, line.length() - heading.length());
					sb.append("<h" + level + ">").append(Wiki77.iInline(heading.replaceFirst("=+\\s*$", "").strip())).append("</h" + level + ">\n");
					break;
				case 'r':
					sb.append("<hr>\n");
					break;
				case 'n':
					final String note = line.substring(2);
					final int bar = Wiki77.iFindBar(note, 0);
					sb.append("<div class=\"note\">");
					if(bar >= 0)
						sb.append("<b>").append(Wiki77.iInline(note.substring(0, bar).strip())).append("</b><br>");
					sb.append(Wiki77.iInline(note.substring(bar + 1).strip())).append("</div>\n");
					break;
				case 'c':
					block.append(block.isEmpty() ? "" : "\n").append(line.substring(line.charAt(0) == '\t' ? 1 : 2));
					break;
				case 'p':
					block.append(block.isEmpty() ? "" : "\n").append(line);
					break;
				case 't':
					Wiki77.iRow(block, line.strip());
					break;
				case 'l':
					Wiki77.iItem(block, lists, line);
			}
		}
		Wiki77.iClose(sb, open, block, lists);
		return sb.toString();
	}


// PRIVATE


	/** Writes the open block to sb and empties it. */
	private static void iClose(final StringBuilder sb, final char open, final StringBuilder block, final StringBuilder lists) {
		Wiki77.iCloseLists(block, lists, 0);
		if(open == 'p')
			sb.append("<p>").append(Wiki77.iInline(block.toString())).append("</p>\n");
		else if(open == 'c')
			sb.append("<pre>").append(block).append("</pre>\n");
		else if(open == 't')
			sb.append("<table>\n").append(block).append("</table>\n");
		else
			sb.append(block); // a list or nothing
		block.setLength(0);
	}

	/** Closes the lists deeper than depth, each with its open item. */
	private static void iCloseLists(final StringBuilder sb, final StringBuilder lists, final int depth) {
		while(lists.length() > depth) {
			sb.append("</li>\n</").append(lists.charAt(lists.length() - 1) == '#' ? "ol" : "ul").append(">\n");
			lists.setLength(lists.length() - 1);
		}
	}

	/** @return the index of the next '|' from 'from' on that is not inside a link or image, or -1 */
	private static int iFindBar(final String s, final int from) {
		for(int i = from; i < s.length(); i++) {
			if(s.charAt(i) == '|')
				return i;
			i = Math.max(i, Wiki77.iTargetEnd(s, i) + 1);
		}
		return -1;
	}

	/** Inline markup to HTML. Tags still open at the end of the text are closed there. */
	private static String iInline(final String text) {
		final StringBuilder sb = new StringBuilder();
		final StringBuilder open = new StringBuilder(); // the open tags b, i, u, innermost last

		for(int i = 0; i < text.length(); i++) {
			final char c = text.charAt(i);
			final int end = Wiki77.iTargetEnd(text, i);

			if(end >= 0) {
				final String inner = text.substring(i + 2, end);
				final int bar = inner.indexOf('|');
				final String target = (bar < 0 ? inner : inner.substring(0, bar)).strip();
				final String label = inner.substring(bar + 1).strip(); // the target when there is no '|'
				if(c == '[')
					sb.append("<a href=\"").append(target).append("\">").append(label).append("</a>");
				else
					sb.append("<img src=\"").append(target).append("\" alt=\"").append(label).append("\">");
				i = end + 1;
			}
			else if(i + 1 < text.length() && text.charAt(i + 1) == c && "*/_\\".indexOf(c) >= 0) {
				if(c == '\\')
					sb.append("<br>");
				else
					Wiki77.iToggle(sb, open, c == '*' ? 'b' : c == '/' ? 'i' : 'u');
				i++;
			}
			else
				sb.append(c);
		}

		for(int i = open.length() - 1; i >= 0; i--)
			sb.append("</").append(open.charAt(i)).append('>');
		return sb.toString();
	}

	/** Adds a list item, opening and closing the lists up to its depth. */
	private static void iItem(final StringBuilder block, final StringBuilder lists, final String line) {
		final String markers = line.replaceFirst("\\s.*", "");
		int common = 0;
		while(common < lists.length() && common < markers.length() && lists.charAt(common) == markers.charAt(common))
			common++;

		Wiki77.iCloseLists(block, lists, common);
		if(common == markers.length())
			block.append("</li>\n"); // the item before on the same level
		else if(common > 0)
			block.append('\n'); // a list inside the open item

		for(int i = common; i < markers.length(); i++) {
			lists.append(markers.charAt(i));
			block.append(markers.charAt(i) == '#' ? "<ol>\n" : "<ul>\n");
		}
		block.append("<li>").append(Wiki77.iInline(line.substring(markers.length()).strip()));
	}

	private static char iKind(final String line) {
		if(line.isBlank())
			return ' ';
		if(line.startsWith("  ") || line.startsWith("\t"))
			return 'c';
		if(line.startsWith("="))
			return 'h';
		if(line.matches("-{4,}\\s*"))
			return 'r';
		if(line.matches("[*#]+\\s.*"))
			return 'l';
		if(line.startsWith("|"))
			return 't';
		if(line.startsWith("!!"))
			return 'n';
		return 'p';
	}

	/** Adds a table row. A '|' at the end of the row closes the last cell, so "|a||" has the cells "a" and "". */
	private static void iRow(final StringBuilder block, final String row) {
		final String cells = row.substring(1, row.length() > 1 && row.endsWith("|") ? row.length() - 1 : row.length());
		block.append("<tr>");
		int start = 0;
		int bar;
		do {
			bar = Wiki77.iFindBar(cells, start);
			final String cell = cells.substring(start, bar < 0 ? cells.length() : bar).strip();
			final boolean head = cell.startsWith("=");
			final String tag = head ? "th" : "td";
			block.append('<').append(tag).append('>').append(Wiki77.iInline(cell.substring(head ? 1 : 0).strip())).append("</").append(tag).append('>');
			start = bar + 1;
		}
		while(bar >= 0);
		block.append("</tr>\n");
	}

	/** @return the index of the "]]" or "}}" that closes a link or image starting at i, or -1 */
	private static int iTargetEnd(final String s, final int i) {
		if(s.startsWith("[[", i))
			return s.indexOf("]]", i + 2);
		if(s.startsWith("{{", i))
			return s.indexOf("}}", i + 2);
		return -1;
	}

	/** Opens the tag or closes it; tags opened after it are closed before and opened again after, so tags nest. */
	private static void iToggle(final StringBuilder sb, final StringBuilder open, final char tag) {
		final int at = open.indexOf(String.valueOf(tag));
		if(at < 0) {
			open.append(tag);
			sb.append('<').append(tag).append('>');
			return;
		}
		for(int i = open.length() - 1; i >= at; i--)
			sb.append("</").append(open.charAt(i)).append('>');
		open.deleteCharAt(at);
		for(int i = at; i < open.length(); i++)
			sb.append('<').append(open.charAt(i)).append('>');
	}

}
