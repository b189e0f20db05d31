package de.mn77.lib.xml.parser;

import java.util.LinkedHashMap;

/**
 * One element met by XML_Parser: its path from the root, its attributes and the text read so far.
 */
public class XML_Element {

	private final String[]						path;
	private final LinkedHashMap<String, String>	attributes	= new LinkedHashMap<>();
	private final StringBuilder					text		= new StringBuilder();


	public XML_Element( final String[] path ) {
		this.path = path;
	}

	/**
	 * The text may come in several pieces, they are joined.
	 */
	public void addText( final String s ) {
		this.text.append( s );
	}

	public void setAttribute( final String key, final String value ) {
		this.attributes.put( key, value );
	}

	/**
	 * For example: /inventory/item {id=7} "Pen"
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append( '/' ).append( String.join( "/", this.path ) );
		if( !this.attributes.isEmpty() )
			sb.append( ' ' ).append( this.attributes );
		if( this.text.length() > 0 )
			sb.append( " \"" ).append( this.text ).append( '"' );
		return sb.toString();
	}

}
