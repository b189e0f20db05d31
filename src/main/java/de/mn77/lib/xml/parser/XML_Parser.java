/*
 * Streams XML through StAX and turns it into string-keyed events for the inherited handler
 * registry. parse keeps the names of open elements as the current path. Each start tag creates an
 * XML_Element with that path and its attributes, stores it by path and fires a START key.
 * Non-blank text is added to the stored element under a TEXT key. The end tag fires END, drops the
 * element and pops the path. eventAdd builds its keys the same way, so registrations line up with
 * fired events.
 */
package de.mn77.lib.xml.parser;

import de.mn77.base.data.convert.ConvertArray;
import de.mn77.base.data.convert.ConvertSequence;
import de.mn77.base.data.struct.I_Iterable;
import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.error.Err;
import de.mn77.base.event.A_StringEventHandler;
import de.mn77.base.sys.MOut;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.function.Consumer;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class XML_Parser extends A_StringEventHandler {

	/**
	 * The key is built like those in parse, e.g. START with {"a","b"} gives "START:/a/b"; names
	 * must match exactly, including case.
	 */
	public void eventAdd(final XML_EVENT type, final String[] element, final Consumer<XML_Element> handler) {
		final String epfad = this.iString( type, element );
		MOut.temp( epfad );
		super.eventAdd( epfad, handler );
	}

	public void parse(final File file) throws XMLStreamException, IOException {
		try( final InputStream is = new FileInputStream( file ) ) {
			this.parse( is );
		}
	}

	@SuppressWarnings("null")
	public void parse(final InputStream is) throws XMLStreamException {
		final XMLInputFactory factory = XMLInputFactory.newInstance();
		// Do not resolve external entities
		factory.setProperty( XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false );

		final XMLStreamReader parser = factory.createXMLStreamReader( is );

		I_List<String> curPath = new SimpleList<>();
		// Keyed by the bare path such as "/a/b"; an element stays here from its start tag to its
		// end tag, so text events can reach it.
		final HashMap<String, XML_Element> openElements = new HashMap<>();
		while( parser.hasNext() ) {
			final int event = parser.next();

			if( event == XMLStreamConstants.START_ELEMENT ) {
				final String elementName = parser.getLocalName();
				curPath.add( elementName );
				final String curPathString = this.iString( null, curPath );

				final XML_Element element = new XML_Element( curPath.toArray( String.class ) );
				openElements.put( curPathString, element );
				MOut.temp( curPath );
				if( parser.getAttributeCount() > 0 ) {
					for( int i = 0; i < parser.getAttributeCount(); i++ )
						element.setAttribute( parser.getAttributeLocalName( i ), parser.getAttributeValue( i ) );
					MOut.temp( curPath );
				}
				this.eventStart( this.iString( XML_EVENT.START, curPath ), element );
			}

			if( event == XMLStreamConstants.CHARACTERS ) {

				if( !parser.isWhiteSpace() ) {
					// Freuen wir uns über neuen Text für's laufende Element
					final String curPathString = this.iString( null, curPath );
					final XML_Element element = openElements.getOrDefault( curPathString, null );
					// With an empty path the key is "/", which is never stored, so such text is
					// dropped.
					if( element == null ) continue;
					element.addText( parser.getText() );
					// Fired once per non-blank text chunk, after addText, so the element already
					// holds the text seen so far.
					this.eventStart( this.iString( XML_EVENT.TEXT, curPath ), element );
				}
			}

			if( event == XMLStreamConstants.END_ELEMENT ) {

				final String curPathString = this.iString( null, curPath );
				final XML_Element element = openElements.getOrDefault( curPathString, null );
				if( element != null ) {
					openElements.remove( curPathString );
					this.eventStart( this.iString( XML_EVENT.END, curPath ), element );
				}
				// The path is popped even when no element was found, keeping curPath in step with
				// the tag nesting.
				final String removed = curPath.removeIndex( curPath.size() - 1 );
				// Names are compared ignoring case; a mismatch is reported through Err.forbidden
				// with the open elements and both names.
				if( !removed.toLowerCase().equals( parser.getLocalName().toLowerCase() ) ) Err.forbidden( "XML-Format-Fehler", openElements, removed, parser.getLocalName() );
			}
		}
	}

	/**
	 * Same as the File variant, with the argument taken as a file path.
	 */
	public void parse(final String datei) throws XMLStreamException, IOException {
		try( final InputStream is = new FileInputStream( datei ) ) {
			this.parse( is );
		}
	}

	// ----------------------------------------------------------------

	private String iString(final XML_EVENT type, final I_Iterable<String> sa) {
		// A null type gives a bare path such as "/a/b", used as the openElements key; otherwise
		// the enum name is prefixed, e.g. "END:/a/b".
		final String prefix = type == null ? "" : type.name() + ":";
		return prefix + "/" + ConvertSequence.toString( "/", sa );
	}

	private String iString(final XML_EVENT type, final String[] sa) {
		final String prefix = type == null ? "" : type.name() + ":";
		return prefix + "/" + ConvertArray.toString( "/", (Object[]) sa );
	}
}
