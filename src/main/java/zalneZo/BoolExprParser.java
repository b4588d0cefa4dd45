/*
 * Builds a boolean-expression grammar on a Squirrel parser and exposes it through thin delegating
 * methods. The constructor adds every rule and token and only then calls checkGrammar, so the
 * grammar is complete before it is checked. parse, generateRandomString, debug and printGrammar
 * all use that one instance. Precedence comes from how the rules nest: || binds weakest, then &&,
 * then !.
 */
package zalneZo;

import squirrel.Squirrel;
import squirrel.Squirrel.ParseTree;

public class BoolExprParser {
    private Squirrel parser;

    public BoolExprParser() {
        this(true);
    }

    public BoolExprParser(boolean left) {
        parser = new Squirrel();

        // Each side of || is an <andExpr>, so "a && b || c" groups as (a && b) || c.
        parser.addRule("<expr>",
                new String[][]{
                        {"<andExpr>", "<sp>", "<or>", "<sp>", "<expr>"}, // right assoc
                        {"<andExpr>"}
                });

        parser.addRule("<andExpr>",
                new String[][]{
                        {"<notExpr>", "<sp>", "<and>", "<sp>", "<andExpr>"}, // right assoc
                        {"<notExpr>"}
                });

        parser.addRule("<notExpr>",
                new String[][]{
                        {"<not>", "<sp>", "<value>"}, // right assoc
                        {"<value>"}
                });

        // Parentheses lead back to <expr>, which is how nesting of any depth is reached.
        parser.addRule("<value>",
                new String[][]{
                        {"(", "[<sp>]", "<expr>", "[<sp>]", ")"},
                        {"<var>"}
                });

        parser.addToken("<var>",
                new String[][]{
                        {"<comparison>"},
                        {"<value>"},
                        {"<alpha>", "[<var>]"}
                });

        parser.addToken("<comparison>",
                new String[][]{
                        {"<value>", "<compare>", "<value>"}
                });

        parser.addToken("<compare>",
                new String[][]{
                        {"=="}, {"!="}, {"<="}, {">="}, {"<"}, {">"}
                });

        // <sp> begins with one literal space, so the operator alternatives in <expr> and <andExpr>
        // need at least one space before the operator.
        parser.addToken("<sp>",
                new String[][]{
                        {" ", "[<sp>]"}
                });

        parser.addToken("<and>",
                new String[][]{
                        {"&&", "[<sp>]"}
                });

        parser.addToken("<or>",
                new String[][]{
                        {"||", "[<sp>]"}
                });

        parser.addToken("<not>",
                new String[][]{
                        {"!", "[<sp>]"}
                });

        parser.checkGrammar();
    }

    public ParseTree parse(String input) {
        return parser.parse(input);
    }

    public String generateRandomString() {
        return parser.generateRandomString();
    }

    public void debug() {
        parser.showParsing();
    }

    public void printGrammar() {
        System.out.println(parser);
    }
}
