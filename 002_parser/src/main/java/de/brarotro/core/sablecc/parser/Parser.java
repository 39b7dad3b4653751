package de.brarotro.core.sablecc.parser;

import de.hhu.stups.sablecc.patch.IParser;
import de.hhu.stups.sablecc.patch.PositionedNode;
import de.brarotro.core.sablecc.lexer.Lexer;
import de.brarotro.core.sablecc.lexer.LexerException;
import de.brarotro.core.sablecc.node.AAtomTerm;
import de.brarotro.core.sablecc.node.ACallBackResult;
import de.brarotro.core.sablecc.node.ACompoundTerm;
import de.brarotro.core.sablecc.node.AEmptyMoreParams;
import de.brarotro.core.sablecc.node.AExceptionResult;
import de.brarotro.core.sablecc.node.AFloatNumber;
import de.brarotro.core.sablecc.node.AIntegerNumber;
import de.brarotro.core.sablecc.node.AInterruptedResult;
import de.brarotro.core.sablecc.node.AListTerm;
import de.brarotro.core.sablecc.node.AMoreParams;
import de.brarotro.core.sablecc.node.ANoResult;
import de.brarotro.core.sablecc.node.ANumberTerm;
import de.brarotro.core.sablecc.node.AParams;
import de.brarotro.core.sablecc.node.AProgressResult;
import de.brarotro.core.sablecc.node.AStringTerm;
import de.brarotro.core.sablecc.node.AVariableTerm;
import de.brarotro.core.sablecc.node.AYesResult;
import de.brarotro.core.sablecc.node.EOF;
import de.brarotro.core.sablecc.node.PMoreParams;
import de.brarotro.core.sablecc.node.PNumber;
import de.brarotro.core.sablecc.node.PParams;
import de.brarotro.core.sablecc.node.PResult;
import de.brarotro.core.sablecc.node.PTerm;
import de.brarotro.core.sablecc.node.Start;
import de.brarotro.core.sablecc.node.Switchable;
import de.brarotro.core.sablecc.node.TCallBack;
import de.brarotro.core.sablecc.node.TComma;
import de.brarotro.core.sablecc.node.TException;
import de.brarotro.core.sablecc.node.TFloat;
import de.brarotro.core.sablecc.node.TInteger;
import de.brarotro.core.sablecc.node.TInterrupted;
import de.brarotro.core.sablecc.node.TLPar;
import de.brarotro.core.sablecc.node.TLSq;
import de.brarotro.core.sablecc.node.TName;
import de.brarotro.core.sablecc.node.TNo;
import de.brarotro.core.sablecc.node.TProgress;
import de.brarotro.core.sablecc.node.TRPar;
import de.brarotro.core.sablecc.node.TRSq;
import de.brarotro.core.sablecc.node.TString;
import de.brarotro.core.sablecc.node.TVariable;
import de.brarotro.core.sablecc.node.TYes;
import de.brarotro.core.sablecc.node.Token;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * This class <code>Parser</code> uses the <i>LALR(1)</i> parser technique. An
 * <i>LALR(1)</i> parser is based on an underlying <i>LR(0)</i> automata. It is
 * important to note that the lookahead is only used when a state has token
 * reduce entries (accept included). For states where the only entries are goto
 * entries it is certain that any value for the lookahead would produce exactly
 * the same result.
 * 
 * When a rule is reduced the corresponding abstract syntax tree node is built
 * from the nodes on the stack and its source positions are computed.
 * 
 * To initialize this parser a state is pushed onto the stack. The actual
 * parsing occurs in a loop. Each iteration retrieves the next token from the
 * lexer (skipping ignored tokens) and its index, and the current state which
 * is on top of the stack. Then it searches through the actions associated
 * with this state, if one matches the current token index the action is
 * retrieved. The action can either be shift, reduce, error or accept.
 * 
 * The shift action pushes a new state onto the stack (the destination of the
 * shift). It causes the current token to be matched as well.
 * 
 * The reduce action also pushes a new state onto the stack (the destination of
 * the goto created by the reduction). But it does not cause the current token
 * to be matched. The current token has to be matched by the next state.
 * 
 * The accept action stops the loop (and the parsing). The error action throws a
 * parser exception describing the error.
 */
public class Parser implements IParser {
	private final Lexer lexer;
	/**
	 * The stack is a cursor over a linked list. Entries before the cursor are the live stack, and
	 * the last of them is the top. Entries after it are left over from earlier pops and are reused
	 * by push, so pop never removes anything.
	 */
	private final ListIterator<State> stack = new LinkedList<State>()
			.listIterator();
	private final TokenIndex converter = new TokenIndex();

	/**
	 * action codes in the parse table.
	 */
	private static final int SHIFT = 0;
	private static final int REDUCE = 1;
	private static final int ACCEPT = 2;
	private static final int ERROR = 3;

	/**
	 * Each state's row holds triples of token index, action code and destination. Entry 0 is that
	 * state's default action, and entries from 1 on are sorted by token index so parse can
	 * binary-search them.
	 */
	private static final int[][][] actionTable;
	/**
	 * Each non-terminal's row holds pairs of current state and target state. Entry 0's target is
	 * the default, and entries from 1 on are sorted by state for goTo's binary search.
	 */
	private static final int[][][] gotoTable;
	private static final String[] errorMessages;
	/**
	 * This maps an ERROR destination to a slot in errorMessages, so several error entries can
	 * share one message.
	 */
	private static final int[] errors;

	static {
		// The reads below must follow the resource's layout exactly: action table, goto table,
		// messages, then error index, each preceded by its length. Any IOException, or a missing
		// resource, fails class initialisation, so no Parser can be used afterwards.
		try {
			InputStream resStream = Parser.class
					.getResourceAsStream("parser.dat");
			if (resStream == null) {
				throw new RuntimeException(
						"The file \"parser.dat\" is missing.");
			}

			DataInputStream s = new DataInputStream(new BufferedInputStream(
					resStream));
			// read the action table
			int actionTableLength1 = s.readInt();
			actionTable = new int[actionTableLength1][][];

			for (int i = 0; i < actionTableLength1; i++) {
				int actionTableLength2 = s.readInt();
				actionTable[i] = new int[actionTableLength2][3];
				for (int j = 0; j < actionTableLength2; j++) {
					for (int k = 0; k < 3; k++) {
						actionTable[i][j][k] = s.readInt();
					}
				}
			}

			// read the goto table
			int gotoTableLength1 = s.readInt();
			gotoTable = new int[gotoTableLength1][][];

			for (int i = 0; i < gotoTableLength1; i++) {
				int gotoTableLength2 = s.readInt();
				gotoTable[i] = new int[gotoTableLength2][2];
				for (int j = 0; j < gotoTableLength2; j++) {
					for (int k = 0; k < 2; k++) {
						gotoTable[i][j][k] = s.readInt();
					}
				}
			}

			// read the error messages
			int errorMessagesLength = s.readInt();
			errorMessages = new String[errorMessagesLength];
			for (int i = 0; i < errorMessagesLength; i++) {
				int errorMessageLength = s.readInt();
				StringBuilder buffer = new StringBuilder();
				for (int j = 0; j < errorMessageLength; j++) {
					// Each message is stored as a count of UTF-16 chars followed by the chars, two
					// bytes each.
					buffer.append(s.readChar());
				}
				errorMessages[i] = buffer.toString();
			}

			// read the error messages index
			int errorsLength = s.readInt();
			errors = new int[errorsLength];
			for (int i = 0; i < errorsLength; i++) {
				errors[i] = s.readInt();
			}
			s.close();
		} catch (IOException e) {
			throw new RuntimeException(
					"The file \"parser.dat\" is either missing or corrupted.",
					e);
		}
	}

	public Parser(Lexer lexer) {
		this.lexer = lexer;
	}

	/**
	 * Only non-token nodes may be passed, and their positions must still be unset. The start comes
	 * from the first node of beginNodeList and the end from the last node of endNodeList. Both
	 * lists must be non-empty, or get throws.
	 */
	private static void computePositions(PositionedNode node,
			List<?> beginNodeList, List<?> endNodeList) {
		// Do the sanity checks on positioned nodes
		assert !(node instanceof Token);
		assert node.getStartPos() == null;
		assert node.getEndPos() == null;
		PositionedNode beginNode = findBeginNode(beginNodeList);
		node.setStartPos(beginNode.getStartPos());
		PositionedNode endNode = findEndNode(endNodeList);
		node.setEndPos(endNode.getEndPos());
	}

	private static PositionedNode findBeginNode(List<?> list) {
		Object first = list.get(0);
		// A stack entry may itself hold a list of nodes. In that case its first element supplies
		// the start position. An empty inner list would throw here.
		if (first instanceof List) {
			List<?> innerList = (List<?>) first;
			return (PositionedNode) innerList.get(0);
		}
		return (PositionedNode) first;
	}

	private static PositionedNode findEndNode(List<?> list) {
		Object last = list.get(list.size() - 1);
		if (last instanceof List) {
			List<?> innerList = (List<?>) last;
			return (PositionedNode) innerList.get(innerList.size() - 1);
		}
		return (PositionedNode) last;
	}

	/**
	 * <code>push</code> is a small utility method that pushes a new state on to
	 * the stack reusing old state objects if available. A new object containing
	 * the specified state number and abstract syntax trees is pushed onto the
	 * stack.
	 * 
	 * @param numstate
	 *            the specified state number.
	 * @param listNode
	 *            a list of sub abstract syntax trees.
	 */
	private void push(int numstate, List<?> listNode) {
		// When there are no leftover entries past the cursor, a new State is appended. Otherwise
		// the next leftover object is overwritten in place.
		if (!stack.hasNext()) {
			stack.add(new State(numstate, listNode));
		} else {
			State s = stack.next();
			s.state = numstate;
			s.nodes = listNode;
		}
	}

	/**
	 * <code>goTo</code> returns the goto state for a state on the top of the
	 * stack with the specified left hand side non-terminal.
	 * 
	 * @param index
	 *            the non-terminal index.
	 * @return the goto state number.
	 */
	private int goTo(int index) {
		// This reads the state uncovered after a reduction has popped its symbols, so it must be
		// called after newN, never before.
		int state = state();
		// The search starts at 1 because entry 0 is the fallback. If the state is not listed, for
		// example because the row has only entry 0, the default target from entry 0 is returned.
		int low = 1;
		int high = gotoTable[index].length - 1;
		int value = gotoTable[index][0][1];

		while (low <= high) {
			int middle = (low + high) / 2;

			if (state < gotoTable[index][middle][0]) {
				high = middle - 1;
			} else if (state > gotoTable[index][middle][0]) {
				low = middle + 1;
			} else {
				value = gotoTable[index][middle][1];
				break;
			}
		}

		return value;
	}

	private int state() {
		// previous followed by next peeks at the top without moving the cursor. This requires at
		// least one entry on the stack.
		State s = stack.previous();
		stack.next();

		return s.state;
	}

	private List<?> pop() {
		// This moves the cursor down one entry. The State stays in the list for push to reuse.
		return stack.previous().nodes;
	}

	/**
	 * <code>index</code> returns the parse table index for a specified switch
	 * object. It passes the switch object (the token) to its self (which is a
	 * <code>Switch</code>) ensuring that the node call back is invoked and the
	 * table index set.
	 * 
	 * @param token
	 *            the specified switch object.
	 * @return the parse table index.
	 */
	private int index(Switchable token) {
		// The index is reset first, so a token the converter does not handle leaves -1. parse
		// treats -1 as an ignored token.
		converter.index = -1;
		token.apply(converter);
		return converter.index;
	}

	/**
	 * <code>parse</code> is the main method of the parser. It parses the tokens
	 * provided by the lexer and builds the abstract syntax tree on reduction of
	 * rules.
	 * 
	 * @return the abstract syntax tree generated by the parser.
	 * @exception ParserException
	 *                on syntax errors.
	 * @exception LexerException
	 *                on lexer errors (unrecognised tokens).
	 */
	public Start parse() throws ParserException, LexerException, IOException {

		/*
		 * at the start the state 0 is pushed onto the stack, without a parse
		 * tree.
		 */
		push(0, null);

		/*
		 * while the parser does not have an exception continue to parse the
		 * input.
		 */
		while (true) {
			/*
			 * Get the next token from the lexer.
			 */
			Token lastToken = lexer.peek();

			/*
			 * If the token should be ignored then skip it. This is used for
			 * comments etc.
			 */
			int index = index(lastToken);

			// peek does not consume, so next is what actually drops each ignored token before
			// looking at the following one.
			while (index == -1) {
				lexer.next();
				lastToken = lexer.peek();
				index = index(lastToken);
			}

			/*
			 * Get the current state which is the top of the stack.
			 */
			int state = state();

			/*
			 * Use a binary search to find an action that matches the current
			 * token index.
			 */
			int low = 1;
			// The search starts at 1 because entry 0 is the default. A token index not listed for
			// this state takes entry 0's action and destination.
			int high = actionTable[state].length - 1;
			int action = actionTable[state][0][1];
			int destination = actionTable[state][0][2];

			while (low <= high) {
				int middle = (low + high) / 2;
				if (index < actionTable[state][middle][0]) {
					high = middle - 1;
				} else if (index > actionTable[state][middle][0]) {
					low = middle + 1;
				} else {
					action = actionTable[state][middle][1];
					destination = actionTable[state][middle][2];
					break;
				}
			}

			switch (action) {
			/*
			 * Shift the token onto the stack, creating a stack entry
			 * containing only the shifted token.
			 */
			case SHIFT:
				// This consumes the token that was only peeked above.
				push(destination, Collections.singletonList(lexer.next()));

				break;

			/*
			 * A reduction has occurred. Based on the reduction index perform a
			 * reduction. All reduction information is located in the lists on
			 * the stack.
			 */
			case REDUCE:
				// The destination is the rule number. Rules 0–5 build a result, 6–11 a term, 12–13
				// a number, 14 params and 15–16 more params, which is why each case passes that
				// non-terminal's index to goTo. Because reduction does not consume the lookahead,
				// the same token is looked at again in the next iteration.
				switch (destination) {
				case 0: {
					List<?> list = new0();
					push(goTo(0), list);
					break;
				}
				case 1: {
					List<?> list = new1();
					push(goTo(0), list);
					break;
				}
				case 2: {
					List<?> list = new2();
					push(goTo(0), list);
					break;
				}
				case 3: {
					List<?> list = new3();
					push(goTo(0), list);
					break;
				}
				case 4: {
					List<?> list = new4();
					push(goTo(0), list);
					break;
				}
				case 5: {
					List<?> list = new5();
					push(goTo(0), list);
					break;
				}
				case 6: {
					List<?> list = new6();
					push(goTo(1), list);
					break;
				}
				case 7: {
					List<?> list = new7();
					push(goTo(1), list);
					break;
				}
				case 8: {
					List<?> list = new8();
					push(goTo(1), list);
					break;
				}
				case 9: {
					List<?> list = new9();
					push(goTo(1), list);
					break;
				}
				case 10: {
					List<?> list = new10();
					push(goTo(1), list);
					break;
				}
				case 11: {
					List<?> list = new11();
					push(goTo(1), list);
					break;
				}
				case 12: {
					List<?> list = new12();
					push(goTo(2), list);
					break;
				}
				case 13: {
					List<?> list = new13();
					push(goTo(2), list);
					break;
				}
				case 14: {
					List<?> list = new14();
					push(goTo(3), list);
					break;
				}
				case 15: {
					List<?> list = new15();
					push(goTo(4), list);
					break;
				}
				case 16: {
					List<?> list = new16();
					push(goTo(4), list);
					break;
				}
				default:
					throw new ParserException(lastToken, "["
							+ lastToken.getLine() + "," + lastToken.getPos()
							+ "] "
							+ "Internal parser error: invalid action table "
							+ "REDUCE destination " + destination
							+ ", current state " + state());
				}
				break;

			/*
			 * The accept action just ends the loop.
			 */
			case ACCEPT:
				// ACCEPT is only reached with end of input as the lookahead. The single entry on
				// the top holds the parsed result.
				EOF eof = (EOF) lexer.next();
				PResult start_1 = (PResult) pop().get(0);

				return new Start(start_1, eof);

			/*
			 * Some kind of error occurred in the parser. The error types are
			 * encoded in the second parameter of the error entry in the parse
			 * table. Using this error index, throw a parser exception.
			 */
			case ERROR:
				// There are two lookups here: destination selects a slot in errors, and that slot
				// selects the message text.
				throw new ParserException(lastToken, "["
						+ lastToken.getLine() + "," + lastToken.getPos() + "] ",
						errorMessages[errors[destination]]);

				/*
				 * All possible action table entry options have been specified.
				 * If the code reaches here an error in the generator code has
				 * occurred.
				 */
			default:
				throw new ParserException(lastToken, "["
						+ lastToken.getLine() + "," + lastToken.getPos() + "] "
						+ "Internal parser error: invalid action table entry "
						+ action + ", destination " + destination
						+ ", current state " + state());
			}
		}
	}

	private List<?> new0() {

		List<?> popped1 = pop();
		TNo tNoNode2 = (TNo) popped1.get(0);

		ANoResult pResultNode1 = new ANoResult(tNoNode2);
		computePositions(pResultNode1, popped1, popped1);

		return Collections.singletonList(pResultNode1);
	}

	private List<?> new1() {

		// Entries come off in reverse order, so the last symbol of the rule is popped first.
		// popped1 is the rule's first symbol and popped4 its last, which is why they span the
		// positions.
		List<?> popped4 = pop();
		List<?> popped3 = pop();
		List<?> popped2 = pop();
		List<?> popped1 = pop();

		TYes tYesNode2 = (TYes) popped1.get(0);
		TLPar tLParNode3 = (TLPar) popped2.get(0);
		PTerm pTermNode4 = (PTerm) popped3.get(0);
		TRPar tRParNode5 = (TRPar) popped4.get(0);

		AYesResult pResultNode1 = new AYesResult(tYesNode2, tLParNode3,
				pTermNode4, tRParNode5);
		computePositions(pResultNode1, popped1, popped4);

		return Collections.singletonList(pResultNode1);
	}

	private List<?> new2() {

		List<?> popped1 = pop();
		TInterrupted tInterruptedNode2 = (TInterrupted) popped1.get(0);

		AInterruptedResult pResultNode1 = new AInterruptedResult(
				tInterruptedNode2);
		computePositions(pResultNode1, popped1, popped1);

		return Collections.singletonList(pResultNode1);
	}

	private List<?> new3() {

		// Pop order is reversed, as in new1: popped1 holds the first symbol and popped4 the last.
		List<?> popped4 = pop();
		List<?> popped3 = pop();
		List<?> popped2 = pop();
		List<?> popped1 = pop();

		TException tExceptionNode2 = (TException) popped1.get(0);
		TLPar tLParNode3 = (TLPar) popped2.get(0);
		PTerm pTermNode4 = (PTerm) popped3.get(0);
		TRPar tRParNode5 = (TRPar) popped4.get(0);

		AExceptionResult pResultNode1 = new AExceptionResult(tExceptionNode2,
				tLParNode3, pTermNode4, tRParNode5);
		computePositions(pResultNode1, popped1, popped4);

		return Collections.singletonList(pResultNode1);
	}

	private List<?> new4() {

		List<?> popped4 = pop();
		List<?> popped3 = pop();
		List<?> popped2 = pop();
		List<?> popped1 = pop();

		TProgress tProgressNode2 = (TProgress) popped1.get(0);
		TLPar tLParNode3 = (TLPar) popped2.get(0);
		PTerm pTermNode4 = (PTerm) popped3.get(0);
		TRPar tRParNode5 = (TRPar) popped4.get(0);

		AProgressResult pResultNode1 = new AProgressResult(tProgressNode2,
				tLParNode3, pTermNode4, tRParNode5);
		computePositions(pResultNode1, popped1, popped4);

		return Collections.singletonList(pResultNode1);
	}

	private List<?> new5() {

		List<?> popped4 = pop();
		List<?> popped3 = pop();
		List<?> popped2 = pop();
		List<?> popped1 = pop();

		TCallBack tCallBackNode2 = (TCallBack) popped1.get(0);
		TLPar tLParNode3 = (TLPar) popped2.get(0);
		PTerm pTermNode4 = (PTerm) popped3.get(0);
		TRPar tRParNode5 = (TRPar) popped4.get(0);

		ACallBackResult pResultNode1 = new ACallBackResult(tCallBackNode2,
				tLParNode3, pTermNode4, tRParNode5);
		computePositions(pResultNode1, popped1, popped4);

		return Collections.singletonList(pResultNode1);
	}

	private List<?> new6() {

		List<?> popped1 = pop();
		PNumber pNumberNode2 = (PNumber) popped1.get(0);

		ANumberTerm pTermNode1 = new ANumberTerm(pNumberNode2);
		computePositions(pTermNode1, popped1, popped1);

		return Collections.singletonList(pTermNode1);
	}

	private List<?> new7() {

		List<?> popped1 = pop();
		TVariable tVariableNode2 = (TVariable) popped1.get(0);

		AVariableTerm pTermNode1 = new AVariableTerm(tVariableNode2);
		computePositions(pTermNode1, popped1, popped1);

		return Collections.singletonList(pTermNode1);
	}

	private List<?> new8() {

		List<?> popped1 = pop();
		TName tNameNode2 = (TName) popped1.get(0);

		AAtomTerm pTermNode1 = new AAtomTerm(tNameNode2);
		computePositions(pTermNode1, popped1, popped1);

		return Collections.singletonList(pTermNode1);
	}

	private List<?> new9() {

		List<?> popped1 = pop();
		TString tStringNode2 = (TString) popped1.get(0);

		AStringTerm pTermNode1 = new AStringTerm(tStringNode2);
		computePositions(pTermNode1, popped1, popped1);

		return Collections.singletonList(pTermNode1);
	}

	private List<?> new10() {

		// The three symbols are popped last first, so popped1 holds the opening bracket and
		// popped3 the closing bracket.
		List<?> popped3 = pop();
		List<?> popped2 = pop();
		List<?> popped1 = pop();

		TLSq tLSqNode2 = (TLSq) popped1.get(0);
		PParams pParamsNode3 = (PParams) popped2.get(0);
		TRSq tRSqNode4 = (TRSq) popped3.get(0);

		AListTerm pTermNode1 = new AListTerm(tLSqNode2, pParamsNode3, tRSqNode4);
		computePositions(pTermNode1, popped1, popped3);

		return Collections.singletonList(pTermNode1);
	}

	private List<?> new11() {

		List<?> popped4 = pop();
		List<?> popped3 = pop();
		List<?> popped2 = pop();
		List<?> popped1 = pop();

		TName tNameNode2 = (TName) popped1.get(0);
		TLPar tLParNode3 = (TLPar) popped2.get(0);
		PParams pParamsNode4 = (PParams) popped3.get(0);
		TRPar tRParNode5 = (TRPar) popped4.get(0);

		ACompoundTerm pTermNode1 = new ACompoundTerm(tNameNode2, tLParNode3,
				pParamsNode4, tRParNode5);
		computePositions(pTermNode1, popped1, popped4);

		return Collections.singletonList(pTermNode1);
	}

	private List<?> new12() {

		List<?> popped1 = pop();
		TFloat tFloatNode2 = (TFloat) popped1.get(0);

		AFloatNumber pNumberNode1 = new AFloatNumber(tFloatNode2);
		computePositions(pNumberNode1, popped1, popped1);

		return Collections.singletonList(pNumberNode1);
	}

	private List<?> new13() {

		List<?> popped1 = pop();
		TInteger tIntegerNode2 = (TInteger) popped1.get(0);

		AIntegerNumber pNumberNode1 = new AIntegerNumber(tIntegerNode2);
		computePositions(pNumberNode1, popped1, popped1);

		return Collections.singletonList(pNumberNode1);
	}

	/**
	 * popped1 holds the first term and popped2 holds the rest. Their positions, taken from the
	 * first and last node, span the whole parameter list.
	 */
	private List<?> new14() {

		List<?> popped2 = pop();
		List<?> popped1 = pop();

		PTerm pTermNode2 = (PTerm) popped1.get(0);
		PMoreParams pMoreParamsNode3 = (PMoreParams) popped2.get(0);

		AParams pParamsNode1 = new AParams(pTermNode2, pMoreParamsNode3);
		computePositions(pParamsNode1, popped1, popped2);

		return Collections.singletonList(pParamsNode1);
	}

	/**
	 * This is an empty rule, so nothing is popped and the goto is taken from the current top
	 * state. No positions are computed because there is no node to take them from, and
	 * computePositions would throw on an empty list. This node's start and end stay unset.
	 */
	private List<?> new15() {

		AEmptyMoreParams pMoreParamsNode1 = new AEmptyMoreParams();

		return Collections.singletonList(pMoreParamsNode1);
	}

	/**
	 * This rule is right-recursive: popped3 is the already reduced remainder of the list, so a
	 * list of n terms nests n-1 AMoreParams before the final AEmptyMoreParams.
	 */
	private List<?> new16() {

		List<?> popped3 = pop();
		List<?> popped2 = pop();
		List<?> popped1 = pop();

		TComma tCommaNode2 = (TComma) popped1.get(0);
		PTerm pTermNode3 = (PTerm) popped2.get(0);
		PMoreParams pMoreParamsNode4 = (PMoreParams) popped3.get(0);

		AMoreParams pMoreParamsNode1 = new AMoreParams(tCommaNode2,
				pTermNode3, pMoreParamsNode4);
		// The end position comes from the nested remainder. When that remainder is an
		// AEmptyMoreParams, its end position is unset, so it is copied through as unset.
		computePositions(pMoreParamsNode1, popped1, popped3);

		return Collections.singletonList(pMoreParamsNode1);
	}
}
