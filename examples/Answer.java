/*
 * Parses the answer string given as the first argument and walks its tree depth first. Each node
 * is printed on one line, indented by depth, with its class, its start and end as [line,col] or
 * "unset", and its text if it is a token. defaultIn prints an inner node and deepens the indent,
 * defaultOut undoes the deepening, and defaultCase prints tokens at the current depth. A syntax or
 * lexer error prints its message and exits with status 1.
 */
import de.brarotro.core.sablecc.analysis.DepthFirstAdapter;
import de.brarotro.core.sablecc.lexer.Lexer;
import de.brarotro.core.sablecc.lexer.LexerException;
import de.brarotro.core.sablecc.node.Node;
import de.brarotro.core.sablecc.node.Token;
import de.brarotro.core.sablecc.parser.Parser;
import de.brarotro.core.sablecc.parser.ParserException;
import de.hhu.stups.sablecc.patch.SourcePosition;

import java.io.IOException;
import java.io.PushbackReader;
import java.io.StringReader;

/**
 * Parses an answer term and prints each node of its tree, indented, with its class name and start
 * and end position. Run from the root: java -cp 002_parser/target/classes:stubs/target/classes
 * examples/Answer.java 'yes(foo(X))'
 */
public class Answer {
	public static void main(String[] args) throws IOException {
		try {
			Parser parser = new Parser(new Lexer(new PushbackReader(new StringReader(args[0]), 1024)));
			parser.parse().apply(new DepthFirstAdapter() {
				private int depth;

				@Override
				public void defaultIn(Node node) {
					print(node);
					// Depth grows only after printing, so children are indented two spaces more
					// than their parent.
					depth++;
				}

				@Override
				public void defaultOut(Node node) {
					depth--;
				}

				@Override
				public void defaultCase(Node node) {
					print(node);
				}

				private void print(Node node) {
					String text = node instanceof Token ? " " + ((Token) node).getText() : "";
					System.out.println("  ".repeat(depth) + node.getClass().getSimpleName() + " "
							+ format(node.getStartPos()) + "-" + format(node.getEndPos()) + text);
				}
			});
		} catch (ParserException | LexerException e) {
			System.out.println(e.getMessage());
			System.exit(1);
		}
	}

	private static String format(SourcePosition position) {
		return position == null ? "unset" : "[" + position.getLine() + "," + position.getPos() + "]";
	}
}
