package de.brarotro.core.sablecc.parser;

import java.util.List;

/**
 * One entry of the parser's stack: a parser state and the nodes that were shifted or reduced to
 * reach it.
 */
final class State {
	int state;
	List<?> nodes;

	State(int state, List<?> nodes) {
		this.state = state;
		this.nodes = nodes;
	}
}
