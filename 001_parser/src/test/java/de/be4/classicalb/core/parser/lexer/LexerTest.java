package de.be4.classicalb.core.parser.lexer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.be4.classicalb.core.parser.node.EOF;
import de.be4.classicalb.core.parser.node.TWhiteSpace;
import de.be4.classicalb.core.parser.node.Token;

import java.io.IOException;
import java.io.PushbackReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class LexerTest {

	/**
	 * A PushbackReader can take back at most 64 characters; pushing back more fails with an
	 * IOException.
	 */
	static Lexer lexer(String input) {
		return new Lexer(new PushbackReader(new StringReader(input), 64));
	}

	/** Lexes the whole input and lists its tokens as "Class text", white space and EOF left out. */
	static List<String> tokens(String input) throws LexerException, IOException {
		Lexer lexer = lexer(input);
		List<String> result = new ArrayList<>();
		// The loop stops at the first EOF and does not add it to the list.
		for (Token t = lexer.next(); !(t instanceof EOF); t = lexer.next()) {
			if (!(t instanceof TWhiteSpace)) {
				// For example, the MACHINE keyword gives "TMachine MACHINE".
				result.add(t.getClass().getSimpleName() + " " + t.getText());
			}
		}
		return result;
	}

	@Test
	void tokenizesAMachineWithPositions() throws Exception {
		// Columns are one-based: MACHINE fills columns 1 to 7, so the white space is at [1,8] and
		// m at [1,9]. The newline sits inside the white space at [1,10], so INVARIANT starts at
		// [2,1], and EOF comes right after END at [3,4].
		Lexer lexer = lexer("MACHINE m\nINVARIANT x : NAT\nEND");
		List<String> seen = new ArrayList<>();
		Token t;
		do {
			t = lexer.next();
			seen.add(t.getClass().getSimpleName() + "[" + t.getLine() + "," + t.getPos() + "]");
		} while (!(t instanceof EOF));
		assertEquals(List.of("TMachine[1,1]", "TWhiteSpace[1,8]", "TIdentifierLiteral[1,9]", "TWhiteSpace[1,10]",
				"TInvariant[2,1]", "TWhiteSpace[2,10]", "TIdentifierLiteral[2,11]", "TWhiteSpace[2,12]",
				"TElementOf[2,13]", "TWhiteSpace[2,14]", "TNat[2,15]", "TWhiteSpace[2,18]", "TEnd[3,1]", "EOF[3,4]"),
				seen);
	}

	@Test
	void shebangOnlyAtTheStart() throws Exception {
		// The shebang's text stops before the newline. Later in the input, "#!" does not form a
		// shebang and splits into TExists and TForAny.
		assertEquals(List.of("TShebang #!/usr/bin/b", "TMachine MACHINE"), tokens("#!/usr/bin/b\nMACHINE"));
		assertEquals(List.of("TMachine MACHINE", "TExists #", "TForAny !"), tokens("MACHINE #!"));
	}

	@Test
	void blockCommentReturnsToNormal() throws Exception {
		assertEquals(List.of("TComment /*", "TCommentBody  a ", "TStar *", "TCommentBody  b\n", "TCommentEnd */",
				"TProduct *"), tokens("/* a * b\n*/*"));
	}

	@Test
	void descriptionPragmaTakesFreeTextAndStars() throws Exception {
		assertEquals(List.of("TIdentifierLiteral x", "TPragmaDescription /*@desc", "TPragmaFreeText  the ",
				"TStar *", "TPragmaFreeText  count ", "TCommentEnd */", "TIdentifierLiteral y"),
				tokens("x /*@desc the * count */ y"));
	}

	@Test
	void labelPragmaTakesIdsAndStringsUpToItsEnd() throws Exception {
		assertEquals(List.of("TPragmaLabel /*@label", "TPragmaIdOrString inv-1.a", "TPragmaIdOrString \"a b\"",
				"TPragmaEnd */", "TIdentifierLiteral x"), tokens("/*@label inv-1.a \"a b\" */ x"));
		assertEquals(List.of("TUnrecognisedPragma /*@other", "TCommentBody  x ", "TCommentEnd */"),
				tokens("/*@other x */"));
	}

	@Test
	void multilineStringAndTemplate() throws Exception {
		// A single quote inside ''' becomes a content token of its own, while the newline and the
		// double quote stay inside the content.
		assertEquals(List.of("TIdentifierLiteral s", "TMultilineStringStart '''", "TMultilineStringContent a",
				"TMultilineStringContent '", "TMultilineStringContent b\n\"c",
				"TMultilineStringEnd '''", "TIdentifierLiteral t"), tokens("s '''a'b\n\"c''' t"));
		assertEquals(List.of("TIdentifierLiteral s", "TMultilineTemplateStart ```", "TMultilineTemplateContent x",
				"TMultilineTemplateContent `", "TMultilineTemplateContent y", "TMultilineTemplateEnd ```",
				"TIdentifierLiteral t"), tokens("s ```x`y``` t"));
	}

	@Test
	void asciiAndUnicodeSpellingsGiveTheSameToken() throws Exception {
		// subList(1, 6) skips the leading TMachine and keeps the five operator tokens.
		assertEquals(List.of("TForAny !", "TConjunction &", "TImplies =>", "TNatural1 NATURAL1", "TMaplet |->"),
				tokens("MACHINE ! & => NATURAL1 |->").subList(1, 6));
		assertEquals(List.of("TForAny \u2200", "TConjunction \u2227", "TImplies \u21d2", "TNatural1 \u21151",
				"TMaplet \u21a6"), tokens("MACHINE \u2200 \u2227 \u21d2 \u21151 \u21a6").subList(1, 6));
	}

	@Test
	void longestMatchAndKeywordBeforeIdentifier() throws Exception {
		// Longest match gives IN, INT and INTEGER as keywords. INx matches no keyword, so the
		// whole word is an identifier.
		assertEquals(List.of("TIn IN", "TInt INT", "TInteger INTEGER", "TIdentifierLiteral INx"),
				tokens("MACHINE IN INT INTEGER INx").subList(1, 5));
		// "1..2" gives integer, interval, integer rather than a real "1." followed by ".2".
		assertEquals(List.of("TIntegerLiteral 1", "TInterval ..", "TIntegerLiteral 2", "TRealLiteral 1.5"),
				tokens("MACHINE 1..2 1.5").subList(1, 5));
	}

	@Test
	void unknownCharacterFailsWithItsPosition() throws Exception {
		Lexer lexer = lexer("MACHINE\n  x @");
		for (int i = 0; i < 4; i++) {
			lexer.next();
		}
		LexerException e = assertThrows(LexerException.class, lexer::next);
		assertEquals("[2,5] Unknown token: @", e.getMessage());
	}

	@Test
	void eofRepeatsAfterEof() throws Exception {
		Lexer lexer = lexer("x");
		lexer.next();
		Token first = lexer.next();
		// Once EOF is reached, every further call returns EOF again, at the same position, [1,2],
		// just past x.
		Token second = lexer.next();
		assertEquals(EOF.class, first.getClass());
		assertEquals(EOF.class, second.getClass());
		assertEquals(1, second.getLine());
		assertEquals(2, second.getPos());
	}

	@Test
	void filterOverrideDropsWhiteSpace() throws Exception {
		Lexer lexer = new Lexer(new PushbackReader(new StringReader("a  b"), 64)) {
			@Override
			protected void filter() {
				// token is the lexer's current token; setting it to null drops it, so peek and
				// next go on to the following token.
				if (token instanceof TWhiteSpace) {
					token = null;
				}
			}
		};
		Token peeked = lexer.peek();
		// peek and next return the same token instance.
		assertSame(peeked, lexer.next());
		assertEquals("b", lexer.peek().getText());
		// In "a  b", b stays at column 4 even though the two spaces were dropped.
		assertEquals(4, lexer.next().getPos());
	}

	@Test
	void unreadReadsATokenAgain() throws Exception {
		Lexer lexer = lexer("MACHINE\n  abc + 1");
		lexer.next();
		lexer.next();
		Token abc = lexer.next();
		// The unread token is lexed again with its first line and column, [2,3], and no position
		// is counted twice. The '+' that follows still comes at column 7.
		lexer.unread(abc);
		Token again = lexer.next();
		assertEquals("abc", again.getText());
		assertEquals(2, again.getLine());
		assertEquals(3, again.getPos());
		lexer.next();
		assertEquals(7, lexer.next().getPos());
	}
}
