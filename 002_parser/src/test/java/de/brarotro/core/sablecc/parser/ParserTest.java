/*
 * Parses answer strings such as yes(...), no and progress(...) into trees and checks node classes,
 * token texts and start and end positions. Each string gets a fresh lexer and parser through
 * parse. span prints a node's positions as "line:col-line:col", with "unset" for a null position.
 * End positions are one past the last character. The last tests check that syntax errors throw
 * ParserException with a "[line,col] " message and the offending token, while an unknown character
 * throws LexerException straight from parse.
 */
package de.brarotro.core.sablecc.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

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
import de.brarotro.core.sablecc.node.Node;
import de.brarotro.core.sablecc.node.PResult;
import de.brarotro.core.sablecc.node.PTerm;
import de.brarotro.core.sablecc.node.TRPar;
import de.hhu.stups.sablecc.patch.SourcePosition;

import java.io.PushbackReader;
import java.io.StringReader;
import java.util.List;

import org.junit.jupiter.api.Test;

class ParserTest {

	static PResult parse(String answer) throws Exception {
		// parse() returns the tree's root, and getPResult takes the answer node from it.
		return new Parser(new Lexer(new PushbackReader(new StringReader(answer), 64))).parse().getPResult();
	}

	/** The term inside a yes answer. */
	static PTerm term(String answer) throws Exception {
		// If the answer is not a yes, the cast throws ClassCastException.
		return ((AYesResult) parse(answer)).getTerm();
	}

	static String at(SourcePosition p) {
		// PositionedNode leaves positions null until they are set, and "unset" reports that case.
		return p == null ? "unset" : p.getLine() + ":" + p.getPos();
	}

	static String span(Node node) {
		return at(node.getStartPos()) + "-" + at(node.getEndPos());
	}

	@Test
	void parsesAYesAnswerWithNestedTermsAndPositions() throws Exception {
		AYesResult yes = (AYesResult) parse("yes(foo(X, [1, \"s\"]))");
		// The input has 21 characters, so the yes node ends at column 22. Likewise foo covers
		// columns 5 to 20 and ends at 21, and the string "s" covers columns 16 to 18 and ends at
		// 19.
		assertEquals("1:1-1:22", span(yes));
		ACompoundTerm foo = (ACompoundTerm) yes.getTerm();
		assertEquals("foo", foo.getName().getText());
		assertEquals("1:5-1:21", span(foo));
		// Arguments form a chain: AParams holds the first term, and each AMoreParams holds the
		// next term and the rest of the chain.
		AParams params = (AParams) foo.getParams();
		AVariableTerm x = (AVariableTerm) params.getTerm();
		assertEquals("X", x.getVariable().getText());
		assertEquals("1:9-1:10", span(x));
		AListTerm list = (AListTerm) ((AMoreParams) params.getMoreParams()).getTerm();
		assertEquals("1:12-1:20", span(list));
		AParams items = (AParams) list.getParams();
		ANumberTerm one = (ANumberTerm) items.getTerm();
		assertEquals("1", ((AIntegerNumber) one.getNumber()).getInteger().getText());
		AStringTerm s = (AStringTerm) ((AMoreParams) items.getMoreParams()).getTerm();
		assertEquals("\"s\"", s.getString().getText());
		assertEquals("1:16-1:19", span(s));
	}

	@Test
	void parsesEveryResultKind() throws Exception {
		assertInstanceOf(ANoResult.class, parse("no"));
		// White space around a bare answer keyword is skipped.
		assertInstanceOf(AInterruptedResult.class, parse(" interrupted "));
		assertInstanceOf(AVariableTerm.class, ((AExceptionResult) parse("exception(E)")).getTerm());
		assertInstanceOf(ANumberTerm.class, ((AProgressResult) parse("progress(3)")).getTerm());
		assertInstanceOf(AStringTerm.class, ((ACallBackResult) parse("call_back(\"c\")")).getTerm());
		assertEquals("1:1-1:3", span(parse("no")));
	}

	@Test
	void resultKeywordsAreAtomsInsideTerms() throws Exception {
		// Inside a term, result keywords such as yes and call_back are ordinary atoms.
		AParams params = (AParams) ((ACompoundTerm) term("yes(no(yes, call_back))")).getParams();
		assertEquals("yes", ((AAtomTerm) params.getTerm()).getName().getText());
		assertEquals("call_back",
				((AAtomTerm) ((AMoreParams) params.getMoreParams()).getTerm()).getName().getText());
	}

	@Test
	void atomsAndCompoundTerms() throws Exception {
		assertEquals("foo", ((AAtomTerm) term("yes(foo)")).getName().getText());
		// A quoted atom's text keeps its quotes and the backslash escape, here 'a\'b'.
		assertEquals("'a\\'b'", ((AAtomTerm) term("yes('a\\'b')")).getName().getText());
		assertEquals("'a b'", ((ACompoundTerm) term("yes('a b'(1))")).getName().getText());
		// [] and {} parse as atoms, not as empty lists.
		assertEquals("[]", ((AAtomTerm) term("yes([])")).getName().getText());
		assertEquals("{}", ((AAtomTerm) term("yes({})")).getName().getText());
	}

	@Test
	void floatsAndIntegers() throws Exception {
		// The minus sign is part of the number token's text.
		assertEquals("-1.5", ((AFloatNumber) ((ANumberTerm) term("yes(-1.5)")).getNumber()).getFloat().getText());
		assertEquals("-15", ((AIntegerNumber) ((ANumberTerm) term("yes(-15)")).getNumber()).getInteger().getText());
	}

	@Test
	void anEmptyRestLeavesTheEndOfItsListUnset() throws Exception {
		AListTerm list = (AListTerm) term("yes([a, b])");
		// In "yes([a, b])" the list runs from '[' at 5 to ']' at 10. params starts at a (6) and
		// more at the comma (7). The empty rest has no positions, and params and more get no end
		// either.
		assertEquals("1:5-1:11", span(list));
		AParams params = (AParams) list.getParams();
		assertEquals("1:6-unset", span(params));
		AMoreParams more = (AMoreParams) params.getMoreParams();
		assertEquals("1:7-unset", span(more));
		AEmptyMoreParams empty = (AEmptyMoreParams) more.getMoreParams();
		assertNull(empty.getStartPos());
		assertNull(empty.getEndPos());
	}

	@Test
	void aTokenOverLinesEndsOnItsLastLine() throws Exception {
		assertEquals("2:1-3:3", span(term("yes(\n\"a\r\nb\")")));
	}

	@Test
	void syntaxErrorNamesTheTokenAndWhatWasExpected() throws Exception {
		ParserException e = assertThrows(ParserException.class, () -> parse("yes(foo(X) ,"));
		// yes takes one term, so after foo(X) the parser expects ')' and stops at the comma at
		// column 12.
		assertEquals("[1,12] expecting: ')'", e.getMessage());
		e = assertThrows(ParserException.class, () -> parse("yes(a b)"));
		assertEquals("b", e.getToken().getText());
		assertEquals(List.of(1, 7), List.of(e.getToken().getLine(), e.getToken().getPos()));
		// An empty argument list fails at the ')' token.
		assertInstanceOf(TRPar.class, assertThrows(ParserException.class, () -> parse("yes()")).getToken());
	}

	@Test
	void unknownCharacterIsALexerError() {
		LexerException e = assertThrows(LexerException.class, () -> parse("yes(a&b)"));
		// '&' at column 6 is unknown to this lexer, and the LexerException passes through parse
		// unwrapped.
		assertEquals("[1,6] Unknown token: &", e.getMessage());
	}
}
