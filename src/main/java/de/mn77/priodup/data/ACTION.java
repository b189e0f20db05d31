/*
 * Names the three ways to handle the files picked as duplicates: list them, move them aside, or
 * delete them.
 */
package de.mn77.priodup.data;

public enum ACTION {
	SHOW, MOVE, DELETE
}
