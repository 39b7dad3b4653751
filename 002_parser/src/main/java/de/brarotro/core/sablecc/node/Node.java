package de.brarotro.core.sablecc.node;

import de.hhu.stups.sablecc.patch.PositionedNode;

/**
 * A node of the tree. Its start and end positions are those of PositionedNode; the parser sets
 * them for every node that is not a token.
 */
public abstract class Node extends PositionedNode implements Switchable, Cloneable {
	private Node parent;

	@Override
	public abstract Object clone();

	public Node parent() {
		return parent;
	}

	void parent(Node parent) {
		this.parent = parent;
	}

	abstract void removeChild(Node child);

	abstract void replaceChild(Node oldChild, Node newChild);

	protected String toString(Node node) {
		return node == null ? "" : node.toString();
	}

	@SuppressWarnings("unchecked")
	protected <T extends Node> T cloneNode(T node) {
		return node == null ? null : (T) node.clone();
	}
}
