import de.be4.classicalb.core.parser.lexer.Lexer;
import de.be4.classicalb.core.parser.lexer.LexerException;
import de.be4.classicalb.core.parser.node.EOF;
import de.be4.classicalb.core.parser.node.TWhiteSpace;
import de.be4.classicalb.core.parser.node.Token;

import java.io.IOException;
import java.io.PushbackReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Lexes a UTF-8 file of classical B and prints one line a token, white space left out: class
 * name, [line,col] and text. Run from the root: java -cp 001_parser/target/classes
 * examples/Tokens.java FILE
 */
public class Tokens {
	public static void main(String[] args) throws IOException {
		try (Reader reader = Files.newBufferedReader(Path.of(args[0]), StandardCharsets.UTF_8)) {
			Lexer lexer = new Lexer(new PushbackReader(reader, 1024));
			Token token;
			do {
				token = lexer.next();
				if (!(token instanceof TWhiteSpace)) {
					System.out.println(token.getClass().getSimpleName() + " [" + token.getLine() + ","
							+ token.getPos() + "] " + token.getText());
				}
			} while (!(token instanceof EOF));
		} catch (LexerException e) {
			System.out.println(e.getMessage());
			System.exit(1);
		}
	}
}
