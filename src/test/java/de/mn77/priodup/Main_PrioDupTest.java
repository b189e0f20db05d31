/*
 * Checks the PrioDup command line end to end: which files in the given folders and listings count
 * as duplicates, which copy is kept, and what show, move and delete do with the rest. The last
 * source's copy is kept; in the printout 0 - marks a copy to drop and 1 + the kept one. iRun swaps
 * standard output, standard error and user.dir for each run and restores them afterwards.
 */
package de.mn77.priodup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the program as its main method does, in a working folder below the temp folder. */
class Main_PrioDupTest {

	@TempDir
	File tmp;

	/**
	 * Standard error of the latest iRun, read by tests after the call.
	 */
	private String err;


	private File iFile(final String path, final String content) throws IOException {
		final File f = new File(this.tmp, path);
		// Parent folders are created so nested paths like a/s/x.txt can be written directly.
		f.getParentFile().mkdirs();
		Files.writeString(f.toPath(), content);
		return f;
	}

	private String iPath(final String path) throws IOException {
		// Output is compared against canonical paths, which can differ from absolute ones when the
		// temp folder lies behind a symbolic link.
		return new File(this.tmp, path).getCanonicalPath();
	}

	/** Standard output of the run; standard error goes to this.err. */
	private String iRun(final String... args) {
		final PrintStream out = System.out;
		final PrintStream errOld = System.err;
		final String userDir = System.getProperty("user.dir");
		final ByteArrayOutputStream bOut = new ByteArrayOutputStream();
		final ByteArrayOutputStream bErr = new ByteArrayOutputStream();
		final File work = new File(this.tmp, "work");
		work.mkdirs();
		try {
			System.setOut(new PrintStream(bOut, true, StandardCharsets.UTF_8));
			System.setErr(new PrintStream(bErr, true, StandardCharsets.UTF_8));
			// The run's working folder is tmp/work, where the duplicates folder is expected.
			System.setProperty("user.dir", work.getAbsolutePath());
			Main_PrioDup.main(args);
		}
		finally {
			// Restored even if main throws, so a failing run does not redirect later tests.
			System.setOut(out);
			System.setErr(errOld);
			System.setProperty("user.dir", userDir);
		}
		this.err = bErr.toString(StandardCharsets.UTF_8);
		return bOut.toString(StandardCharsets.UTF_8);
	}

	private String iDir(final String name) {
		return new File(this.tmp, name).getAbsolutePath();
	}

	@Test
	void showListsTheCopyOfTheFirstFolder() throws IOException {
		this.iFile("a/x.txt", "same");
		this.iFile("a/other.txt", "other");
		this.iFile("b/y.txt", "same");
		final String out = this.iRun(this.iDir("a"), this.iDir("b"));

		// a comes first and b last, so a's copy is marked to drop and b's to keep; other.txt has
		// no match and is not listed.
		assertTrue(out.contains("0 - " + this.iPath("a/x.txt")), out);
		assertTrue(out.contains("1 + " + this.iPath("b/y.txt")), out);
		assertTrue(out.contains("Files to delete: 1"), out);
		assertFalse(out.contains("other.txt"), out);
		assertTrue(new File(this.tmp, "a/x.txt").exists());
		assertEquals("", this.err);
	}

	@Test
	void moveIntoDuplicatesNumbersASecondName() throws IOException {
		this.iFile("a/x.txt", "same");
		this.iFile("a/s/x.txt", "same");
		this.iFile("b/x.txt", "same");
		this.iRun("--move", this.iDir("a"), this.iDir("b"));

		final File dup = new File(this.tmp, "work/duplicates");
		final String[] names = dup.list();
		Arrays.sort(names);
		// File.list gives no fixed order, so the names are sorted first.
		assertEquals(List.of("x.txt", "x_1.txt"), Arrays.asList(names));
		assertEquals("same", Files.readString(new File(dup, "x_1.txt").toPath()));
		assertFalse(new File(this.tmp, "a/x.txt").exists());
		assertFalse(new File(this.tmp, "a/s/x.txt").exists());
		assertTrue(new File(this.tmp, "b/x.txt").exists());
	}

	@Test
	void deleteKeepsTheCopyOfTheLastFolder() throws IOException {
		this.iFile("a/x.txt", "same");
		this.iFile("b/y.txt", "same");
		final String out = this.iRun("-d", this.iDir("a"), this.iDir("b"));

		assertTrue(out.contains("Deleting: " + this.iPath("a/x.txt")), out);
		assertFalse(new File(this.tmp, "a/x.txt").exists());
		assertTrue(new File(this.tmp, "b/y.txt").exists());
	}

	@Test
	void modesMatchByNameBySizeOrByHash() throws IOException {
		// Each pair matches in only some modes: same.txt shares name and size (3 bytes) but not
		// content, size.txt shares only the name, p.txt and q.txt only their content.
		this.iFile("a/same.txt", "abc");
		this.iFile("b/same.txt", "xyz");
		this.iFile("a/size.txt", "a");
		this.iFile("b/size.txt", "bb");
		this.iFile("a/p.txt", "content");
		this.iFile("b/q.txt", "content");

		final String name = this.iRun("--name", this.iDir("a"), this.iDir("b"));
		assertTrue(name.contains("Files to delete: 2"), name);
		assertTrue(name.contains("0 - " + this.iPath("a/same.txt")), name);
		assertTrue(name.contains("0 - " + this.iPath("a/size.txt")), name);

		// -2 also requires equal sizes, which drops size.txt (1 byte against 2).
		final String prop = this.iRun("-2", this.iDir("a"), this.iDir("b"));
		assertTrue(prop.contains("Files to delete: 1"), prop);
		assertTrue(prop.contains("0 - " + this.iPath("a/same.txt")), prop);

		// By hash only the pair with equal content matches, whatever the names.
		final String hash = this.iRun("--hash", this.iDir("a"), this.iDir("b"));
		assertTrue(hash.contains("Files to delete: 1"), hash);
		assertTrue(hash.contains("0 - " + this.iPath("a/p.txt")), hash);
	}

	@Test
	void csvListingFirstKeepsTheFolderLastMarksIt() throws IOException {
		this.iFile("a/x.txt", "hello");
		// MD5 of "hello", upper case as a listing may write it
		final File csv = this.iFile("c/list.csv", "5D41402ABC4B2A76B9719D911017C592,5,sub/x.txt\n");

		// With the listing first and folder a last, a's copy is kept, so nothing is to be deleted.
		final String first = this.iRun(csv.getAbsolutePath(), this.iDir("a"));
		assertTrue(first.contains("Files to delete: 0"), first);

		final String last = this.iRun(this.iDir("a"), csv.getAbsolutePath());
		assertTrue(last.contains("Files to delete: 1"), last);
		// A listed entry's relative path is resolved against the listing's own folder.
		assertTrue(last.contains("1 + " + csv.getParent() + "/sub/x.txt"), last);
		assertTrue(last.contains("0 - " + this.iPath("a/x.txt")), last);

		// A listing given by its bare name lies in the working folder
		final File bare = File.createTempFile("list", ".csv", new File("").getAbsoluteFile());
		try {
			Files.writeString(bare.toPath(), "5D41402ABC4B2A76B9719D911017C592,5,sub/x.txt\n");
			final String out = this.iRun(this.iDir("a"), bare.getName());
			// A bare listing name has no parent folder, so its entries are shown relative to ".".
			assertTrue(out.contains("1 + ./sub/x.txt"), out);
		}
		finally {
			bare.delete();
		}
	}

	@Test
	void helpPrintsTheManualWithEverySwitch() throws IOException {
		final String out = this.iRun("--help");
		final String manual;
		try(InputStream is = Main_PrioDup.class.getResourceAsStream("/de/mn77/priodup/info/manual.txt")) {
			manual = new String(is.readAllBytes(), StandardCharsets.UTF_8);
		}
		assertTrue(out.startsWith(manual), out);
		// Each listed switch and the listing format md5,size,name must appear in the manual.
		for(final String s:new String[]{"--help", "--version", "--quiet", "-q", "--verbose", "-v", "--debug", "--move", "-m", "--delete", "-d", "--show", "--dry", "-s", "-n", "--hash", "-c", "-3", "--name", "-1", "--prop", "-2", "md5,size,name"})
			assertTrue(manual.contains(s), s);
	}

	@Test
	void versionShowsTheBuildOfTheCode() {
		final String out = this.iRun("--version");
		// \R accepts any line break; the group captures the build stamp, a UTC date and time to
		// the minute.
		final Matcher m = Pattern.compile("PrioDup  0\\.7\\.0 \\((.+)\\)\\R").matcher(out);
		assertTrue(m.matches(), out);
		assertTrue(m.group(1).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d UTC"), out);
	}

	@Test
	void unknownSwitchIsRefusedBeforeAnyFolder() throws IOException {
		this.iFile("a/x.txt", "same");
		this.iFile("b/x.txt", "same");
		// The unknown switch comes before any folder, so nothing runs and nothing is deleted
		// despite --delete.
		final String out = this.iRun("--delete", "--bogus", this.iDir("a"), this.iDir("b"));

		assertEquals("", out);
		assertTrue(this.err.contains("Unknown argument: bogus"), this.err);
		assertTrue(new File(this.tmp, "a/x.txt").exists());
		// A valid switch with no folders only prints a notice.
		assertEquals("No directorys given, nothing to do.", this.iRun("-m").strip());
	}

	@Test
	void quietPrintsNothing() throws IOException {
		this.iFile("a/x.txt", "same");
		this.iFile("b/x.txt", "same");
		// -q silences both output streams even when duplicates are found.
		assertEquals("", this.iRun("-q", this.iDir("a"), this.iDir("b")));
		assertEquals("", this.err);
	}

}
