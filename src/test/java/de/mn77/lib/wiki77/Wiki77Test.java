package de.mn77.lib.wiki77;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class Wiki77Test {

	@Test
	void headingsAndRule() {
		assertEquals("<h1>A</h1>\n<h2>B</h2>\n<h5>C</h5>\n", Wiki77.parse("= A =\n== B\n===== C ====="));
		// Four or more '-' are a rule, fewer are text.
		assertEquals("<p>a\n---</p>\n<hr>\n<hr>\n", Wiki77.parse("a\n---\n----\n---------"));
	}

	@Test
	void nestedLists() {
		assertEquals("<ul>\n<li>a\n<ul>\n<li>b</li>\n<li>c</li>\n</ul>\n</li>\n<li>d</li>\n</ul>\n"
			+ "<ol>\n<li>e\n<ol>\n<li>f</li>\n</ol>\n</li>\n</ol>\n<p>g</p>\n",
			Wiki77.parse("* a\n** b\n** c\n* d\n# e\n## f\ng"));
		// "**" without a space after it is bold, not a list.
		assertEquals("<p><b>a</b></p>\n", Wiki77.parse("**a**"));
	}

	@Test
	void preformatted() {
		// One block for the lines indented by two spaces or a tab; no markup inside, but escaped.
		assertEquals("<p>x</p>\n<pre>a **b** &lt;c&gt;\n\tt\nd</pre>\n<p>y</p>\n",
			Wiki77.parse("x\n  a **b** <c>\n  \tt\n\td\ny"));
	}

	@Test
	void table() {
		assertEquals("<table>\n<tr><th>h</th><th></th></tr>\n<tr><td><b>d</b></td><td><i>e</i></td></tr>\n"
			+ "<tr><td><a href=\"u\">t</a></td><td>x</td></tr>\n</table>\n<p>p</p>\n",
			Wiki77.parse("|=h|=|\n| **d** | //e//|\n|[[u|t]]|x\np"));
		// Test_Wiki77_Temp's row: the last cell is empty.
		assertEquals("<table>\n<tr><td>/lib/m-5.2.jar</td><td></td></tr>\n</table>\n", Wiki77.parse("|/lib/m-5.2.jar||"));
	}

	@Test
	void inlineCrossesLinesNotParagraphs() {
		assertEquals("<p><b>a\nb</b> <u>c\\d</u><br>e</p>\n", Wiki77.parse("**a\nb** __c\\d__\\\\e"));
		// Tags still open at a paragraph's end are closed there.
		assertEquals("<p>a <i>b <b>c</b></i></p>\n<p>d<i> e</i></p>\n", Wiki77.parse("a //b **c\n\nd// e"));
		// Tags closed out of order still nest.
		assertEquals("<p><b><i>x</i></b><i>y</i></p>\n", Wiki77.parse("**//x**y//"));
	}

	@Test
	void linksAndImages() {
		assertEquals("<p><a href=\"http://a.de/x//y\">http://a.de/x//y</a> <a href=\"http://b.de/?a=1&amp;b=2\">B &amp; C</a> "
			+ "<img src=\"p.jpg\" alt=\"Bild\"> <img src=\"q.jpg\" alt=\"q.jpg\"> &quot;d&quot;</p>\n",
			Wiki77.parse("[[http://a.de/x//y]] [[ http://b.de/?a=1&b=2 | B & C ]] {{p.jpg|Bild}} {{q.jpg}} \"d\""));
	}

	@Test
	void notes() {
		assertEquals("<p>p</p>\n<div class=\"note\"><b>T</b><br><b>x</b></div>\n<div class=\"note\">y</div>\n",
			Wiki77.parse("p\n!! T | **x**\n!! y"));
	}

}
