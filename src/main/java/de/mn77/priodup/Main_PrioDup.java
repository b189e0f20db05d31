/*
 * Command-line entry point for PrioDup. start splits the arguments with ArgumentParser, applies
 * the switches to the action, verbosity and check modes, and passes the remaining arguments as
 * directories to PDProcess.exec. The help and version switches print their text and stop the run
 * before any processing.
 */
package de.mn77.priodup;

import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.base.error.Err_Runtime;
import de.mn77.base.stream.Lib_Stream;
import de.mn77.base.sys.ArgumentParser;
import de.mn77.base.sys.MOut;
import de.mn77.base.sys.file.Lib_Jar;
import de.mn77.base.version.Lib_Version;
import de.mn77.base.version.data.VersionData_ABC;
import de.mn77.priodup.data.ACTION;
import de.mn77.priodup.data.CheckModes;
import de.mn77.priodup.proc.PDProcess;

import java.io.IOException;
import java.io.InputStream;

public class Main_PrioDup {

	private static final String		NAME	= "PrioDup";
	private static final VersionData_ABC	VERSION	= new VersionData_ABC( 0, 7, 0 );

	/**
	 * Defaults when no switch changes them: show only, verbosity level 1, and check modes as
	 * CheckModes starts out.
	 */
	private ACTION				target		= ACTION.SHOW;
	private byte				verboseLevel	= 1;
	private final CheckModes	modes		= new CheckModes();


	public static void main(final String[] args) {
		MOut.reset();
		MOut.setJavaErrors( false );
		try {
			Lib_Version.init( Main_PrioDup.VERSION, false );
			final Main_PrioDup main = new Main_PrioDup();
			main.start( args );
		}
		catch( final Throwable t ) {
			Err.show( t );
		}
	}


	/**
	 * Switches are applied in order, so a later one overrides an earlier one, e.g. "q v" ends with
	 * level 2. Returns true once help or version has printed, and switches after it are not
	 * examined; an unknown switch throws Err_Runtime.
	 */
	private boolean argSettings(final String[] args) {

		for( final String arg : args )
			switch( arg ) {
			case "help":
				this.help();
				return true;
			case "version":
				final String format = "%1.%2.%3 (%b)";
				MOut.print( Main_PrioDup.NAME + "  " + Main_PrioDup.VERSION.format( format ) );
				return true;

			case "quiet":
			case "q":
				this.verboseLevel = 0;
				break;

			case "verbose":
			case "v":
				this.verboseLevel = 2;
				break;

			// Debug also turns Java error output back on, which main switched off.
			case "debug":
				this.verboseLevel = 2;
				MOut.setJavaErrors( true );
				MOut.setDebug();
				break;

			case "move":
			case "m":
				this.target = ACTION.MOVE;
				break;


			case "delete":
			case "d":
				this.target = ACTION.DELETE;
				break;

			case "show":
			case "dry":
			case "s":
			case "n":
				this.target = ACTION.SHOW;
				break;


			// Each mode switch calls its enable method on the one CheckModes instance later handed
			// to PDProcess.
			case "hash":
			case "c":
			case "3":
				this.modes.enableChecksum();
				break;

			case "name":
			case "1":
				this.modes.enableName();
				break;

			case "prop":
			case "2": // name and size
				this.modes.enableNameSize();
				break;

			default:
				throw new Err_Runtime( "Unknown argument: " + arg );
			}

		return false;
	}

	private void help() {
		try {
			// Reads the manual bundled in the jar as UTF-8; a failure ends the program via
			// Err.exit.
			final InputStream is = Lib_Jar.getStream( "/de/mn77/priodup/info/manual.txt" );
			final String s = Lib_Stream.readUTF8( is );
			MOut.print( s );
		}
		catch( final Exception e ) {
			Err.exit( e );
		}
	}

	private void start(String[] args) throws Err_FileSys, IOException {
		final ArgumentParser ap = new ArgumentParser( true, false, true );
		ap.parse( args );
		// From here on args holds only the non-switch arguments, which are treated as directories.
		args = ap.getOthers();

		final boolean end = this.argSettings( ap.getSwitches() );
		if( end ) return;

		// Without directories nothing is processed, even when switches were given.
		if( args.length == 0 ) {
			MOut.print( "No directorys given, nothing to do." );
			return;
		}

		// ---------------------------------------------------------------------------------------

		final PDProcess proc = new PDProcess( this.verboseLevel, this.target, this.modes );
		proc.exec( args );
	}

}
