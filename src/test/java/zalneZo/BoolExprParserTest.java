/*
 * Tests the boolean-expression parser through its public calls. parse returns a tree that prints
 * each child two spaces under its rule, or null for input outside the grammar. Generated sentences
 * must parse back, and printGrammar must name every rule and token. The printed helper captures
 * what a call writes to System.out.
 */
package zalneZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class BoolExprParserTest {
    private final BoolExprParser parser = new BoolExprParser();

    @Test
    public void parseBuildsTheTree() {
        String tree = parser.parse("a || b && c").toString();
        // Indents 0 to 8 show a chain from expr down to var "a". "||" sits right under expr beside
        // a nested expr, while "&&" lies deeper inside andExpr, so && groups tighter.
        assertTrue(tree, tree.startsWith("<expr>\n  <andExpr>\n    <notExpr>\n      <value>\n        <var> \"a\"\n"));
        assertTrue(tree, tree.contains("\n  <or> \"||\"\n  <sp> \" \"\n  <expr>\n    <andExpr>\n"));
        assertTrue(tree, tree.contains("\n      <and> \"&&\"\n"));
        // The whole of "a<b" comes back as one var, not a comparison.
        assertTrue(parser.parse("a<b").toString().endsWith("<value>\n        <var> \"a<b\""));
        assertTrue(parser.parse("! d").toString().contains("<not> \"!\"\n      <sp> \" \"\n      <value>"));
        assertTrue(parser.parse("( a)").toString().contains("<value>\n        \"(\"\n        <sp> \" \"\n"));
    }

    @Test
    public void parseGivesNullOutsideTheGrammar() {
        assertNull(parser.parse("a &&"));
        // Without spaces round && the input is rejected.
        assertNull(parser.parse("a&&b"));
        assertNull(parser.parse(""));
    }

    @Test
    public void generatedStringsParseBack() {
        for (int i = 0; i < 5; i++) {
            String sentence = parser.generateRandomString();
            assertNotNull(sentence, parser.parse(sentence));
        }
    }

    @Test
    public void printGrammarListsEveryRuleAndToken() {
        String grammar = printed(parser::printGrammar);
        for (String name : "expr andExpr notExpr value var comparison compare sp and or not".split(" ")) {
            assertTrue(name, grammar.contains("<" + name + "> ::= "));
        }
    }

    @Test
    public void debugTracesLaterParses() {
        // Parsing prints nothing until debug is called on this parser.
        assertEquals("", printed(() -> parser.parse("a")));
        parser.debug();
        assertTrue(printed(() -> parser.parse("a")).contains("<var> matched \"a\""));
    }

    private static String printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // System.out is restored in finally, so a failing action cannot leave later output
        // captured.
        System.setOut(new PrintStream(bytes));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return bytes.toString();
    }
}
