package de.be4.classicalb.core.parser.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.be4.classicalb.core.parser.lexer.Lexer;
import de.be4.classicalb.core.parser.node.EOF;
import de.be4.classicalb.core.parser.node.TKwReferences;
import de.be4.classicalb.core.parser.node.Token;

import java.io.PushbackReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class TokenIndexTest {

	/** Each token's column as a parser reads it, -1 where the token has none. */
	static List<Integer> columns(String input) throws Exception {
		Lexer lexer = new Lexer(new PushbackReader(new StringReader(input), 64));
		TokenIndex converter = new TokenIndex();
		List<Integer> result = new ArrayList<>();
		Token t;
		do {
			t = lexer.next();
			converter.index = -1;
			t.apply(converter);
			result.add(converter.index);
		} while (!(t instanceof EOF));
		return result;
	}

	@Test
	void givesEachTokenItsColumn() throws Exception {
		// shebang, MACHINE, identifier, the last ordinary token (REFERENCES can only come from a
		// filter, so it is applied below), EOF.
		assertEquals(List.of(0, -1, 126, -1, 229, 257), columns("#!b\nMACHINE m"));
		TokenIndex converter = new TokenIndex();
		new TKwReferences(1, 1).apply(converter);
		assertEquals(256, converter.index);
	}

	@Test
	void ignoredTokensHaveNoColumn() throws Exception {
		// white space, line comment, white space, comment, body, end, white space, unrecognised
		// pragma, body, end
		assertEquals(List.of(-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 257), columns(" //c\n/* x */ /*@zz */"));
	}
}
