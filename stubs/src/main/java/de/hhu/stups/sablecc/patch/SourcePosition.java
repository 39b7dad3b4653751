/*
 * Stand-in for the outside package de.hhu.stups.sablecc.patch, which no registry here serves:
 * only what 002_parser calls.
 */
package de.hhu.stups.sablecc.patch;

/**
 * A place in the source text: a one-based line and column.
 */
public class SourcePosition {
	private final int line;
	private final int pos;

	public SourcePosition(int line, int pos) {
		this.line = line;
		this.pos = pos;
	}

	public int getLine() {
		return line;
	}

	public int getPos() {
		return pos;
	}
}
