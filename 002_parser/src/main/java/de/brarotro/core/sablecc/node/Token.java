package de.brarotro.core.sablecc.node;

import de.hhu.stups.sablecc.patch.SourcePosition;

/**
 * A token: its text and the one-based line and column of its first character. Its positions come
 * from these, not from the setters of PositionedNode.
 */
public abstract class Token extends Node {
	private String text;
	private int line;
	private int pos;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getLine() {
		return line;
	}

	public void setLine(int line) {
		this.line = line;
	}

	public int getPos() {
		return pos;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}

	@Override
	public SourcePosition getStartPos() {
		return new SourcePosition(line, pos);
	}

	/**
	 * The position just past the last character. Line breaks count as the lexer counts them:
	 * "\r\n", "\r" and "\n" each start a new line.
	 */
	@Override
	public SourcePosition getEndPos() {
		int endLine = line;
		int endPos = pos;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\r' || c == '\n' && (i == 0 || text.charAt(i - 1) != '\r')) {
				endLine++;
				endPos = 1;
			} else if (c != '\n') {
				endPos++;
			}
		}
		return new SourcePosition(endLine, endPos);
	}

	@Override
	public String toString() {
		return text;
	}

	@Override
	void removeChild(Node child) {
		throw new RuntimeException("Not a child.");
	}

	@Override
	void replaceChild(Node oldChild, Node newChild) {
		throw new RuntimeException("Not a child.");
	}
}
