/*
 * Stand-in for the outside package de.hhu.stups.sablecc.patch, which no registry here serves:
 * only what 002_parser calls.
 */
package de.hhu.stups.sablecc.patch;

/**
 * A tree node with the source positions of its start and end; both are null until set.
 */
public class PositionedNode {
	private SourcePosition startPos;
	private SourcePosition endPos;

	public SourcePosition getStartPos() {
		return startPos;
	}

	public void setStartPos(SourcePosition startPos) {
		this.startPos = startPos;
	}

	public SourcePosition getEndPos() {
		return endPos;
	}

	public void setEndPos(SourcePosition endPos) {
		this.endPos = endPos;
	}
}
