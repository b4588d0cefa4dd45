/*
 * Stand-in for the squirrel parser library, which no registry serves: only what
 * zalneZo.BoolExprParser calls. A context-free parser that copes with left recursion and cycles.
 */
package squirrel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class Squirrel {
    private static final String ALPHA = "<alpha>";
    private static final int DEPTH = 8; // past it, generating takes the alternative that ends soonest

    private final Map<String, String[][]> rules = new LinkedHashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private final Random random = new Random();
    private String start;
    private boolean trace;
    private String in;
    // For each rule or token and start position, the positions where a match of it can end.
    private final Map<String, BitSet[]> ends = new HashMap<>();
    private final Map<String, Integer> heights = new HashMap<>();

    public void addRule(String name, String[][] alternatives) {
        start = start == null ? name : start;
        rules.put(name, alternatives);
    }

    public void addToken(String name, String[][] alternatives) {
        rules.put(name, alternatives);
        tokens.add(name);
    }

    public void checkGrammar() {
        Set<String> undefined = new HashSet<>();
        for (String[][] alternatives : rules.values()) {
            for (String[] alternative : alternatives) {
                for (String part : alternative) {
                    String name = inner(part);
                    if (isName(name) && !rules.containsKey(name) && !name.equals(ALPHA)) {
                        undefined.add(name);
                    }
                }
            }
        }
        if (!undefined.isEmpty()) {
            throw new IllegalStateException("undefined in the grammar: " + undefined);
        }
    }

    public void showParsing() {
        trace = true;
    }

    public ParseTree parse(String input) {
        in = input;
        for (String name : rules.keySet()) {
            ends.put(name, new BitSet[input.length() + 1]);
            Arrays.setAll(ends.get(name), i -> new BitSet());
        }
        // Matches that start further right are final, so each position repeats only until the
        // matches that start there, through left recursion and cycles, stop growing.
        for (int i = input.length(); i >= 0; i--) {
            for (boolean grew = true; grew; ) {
                grew = false;
                for (String name : rules.keySet()) {
                    BitSet found = ends.get(name)[i];
                    int before = found.cardinality();
                    for (String[] alternative : rules.get(name)) {
                        found.or(reach(alternative, 0, i));
                    }
                    grew |= found.cardinality() != before;
                }
            }
        }
        return ends.get(start)[0].get(in.length()) ? node(start, 0, in.length(), new HashSet<>()) : null;
    }

    // The positions where the parts from index p on can end, starting at position i.
    private BitSet reach(String[] parts, int p, int i) {
        BitSet at = new BitSet();
        at.set(i);
        for (; p < parts.length; p++) {
            String name = inner(parts[p]);
            BitSet next = isOptional(parts[p]) ? (BitSet) at.clone() : new BitSet();
            for (int k = at.nextSetBit(0); k >= 0; k = at.nextSetBit(k + 1)) {
                if (rules.containsKey(name)) {
                    next.or(ends.get(name)[k]);
                } else if (name.equals(ALPHA) ? k < in.length() && Character.isLetter(in.charAt(k))
                        : in.startsWith(name, k)) {
                    next.set(k + (name.equals(ALPHA) ? 1 : name.length()));
                }
            }
            at = next;
        }
        return at;
    }

    // The node of name over in[i, j), which is known to match; null only where every derivation
    // goes round a cycle that is already being built.
    private ParseTree node(String name, int i, int j, Set<String> building) {
        ParseTree tree = null;
        if (!rules.containsKey(name) && !name.equals(ALPHA)) {
            return new ParseTree(null, name);
        } else if (!rules.containsKey(name) || tokens.contains(name)) {
            tree = new ParseTree(name, in.substring(i, j));
        } else if (building.add(name + i + "," + j)) {
            for (String[] alternative : rules.get(name)) {
                List<ParseTree> children = children(alternative, 0, i, j, building);
                if (children != null) {
                    tree = new ParseTree(name, null);
                    tree.children.addAll(children);
                    break;
                }
            }
            building.remove(name + i + "," + j);
        }
        if (trace && tree != null) {
            System.out.println(name + " matched \"" + in.substring(i, j) + "\"");
        }
        return tree;
    }

    // The nodes of the parts from index p on over in[i, j), each part as long as the rest can
    // still match; an optional part is left out only where taking it leads to no match.
    private List<ParseTree> children(String[] parts, int p, int i, int j, Set<String> building) {
        if (p == parts.length) {
            return i == j ? new ArrayList<>() : null;
        }
        BitSet taken = reach(new String[]{inner(parts[p])}, 0, i);
        for (int k = j; k >= i; k--) {
            if (taken.get(k) && reach(parts, p + 1, k).get(j)) {
                ParseTree child = node(inner(parts[p]), i, k, building);
                List<ParseTree> rest = child == null ? null : children(parts, p + 1, k, j, building);
                if (rest != null) {
                    rest.add(0, child);
                    return rest;
                }
            }
        }
        return isOptional(parts[p]) ? children(parts, p + 1, i, j, building) : null;
    }

    public String generateRandomString() {
        // A rule's height is the fewest levels it needs to end; no rule needs more levels than
        // there are rules, so as many rounds settle them all.
        for (int round = 0; round < rules.size(); round++) {
            for (String name : rules.keySet()) {
                heights.put(name, height(shortest(rules.get(name))));
            }
        }
        StringBuilder out = new StringBuilder();
        generate(start, 0, out);
        return out.toString();
    }

    private void generate(String part, int depth, StringBuilder out) {
        String name = inner(part);
        if (isOptional(part) && (depth > DEPTH || random.nextBoolean())) {
            return;
        } else if (name.equals(ALPHA)) {
            out.append((char) ('a' + random.nextInt(26)));
        } else if (!rules.containsKey(name)) {
            out.append(name);
        } else {
            String[][] alternatives = rules.get(name);
            for (String child : depth > DEPTH ? shortest(alternatives)
                    : alternatives[random.nextInt(alternatives.length)]) {
                generate(child, depth + 1, out);
            }
        }
    }

    private String[] shortest(String[][] alternatives) {
        String[] best = alternatives[0];
        for (String[] alternative : alternatives) {
            best = height(alternative) < height(best) ? alternative : best;
        }
        return best;
    }

    // Optional parts are left out; a part whose height is not yet known counts as huge.
    private int height(String[] alternative) {
        int height = 0;
        for (String part : alternative) {
            if (rules.containsKey(part)) {
                height = Math.max(height, heights.getOrDefault(part, 1 << 20));
            }
        }
        return height + 1;
    }

    private static boolean isOptional(String part) {
        return part.length() > 2 && part.startsWith("[") && part.endsWith("]");
    }

    private static String inner(String part) {
        return isOptional(part) ? part.substring(1, part.length() - 1) : part;
    }

    private static boolean isName(String part) {
        return part.matches("<\\w+>");
    }

    @Override
    public String toString() {
        String grammar = "";
        for (String name : rules.keySet()) {
            grammar += "\n" + (tokens.contains(name) ? "token " : "") + name + " ::=";
            for (String[] alternative : rules.get(name)) {
                grammar += alternative == rules.get(name)[0] ? "" : " |";
                for (String part : alternative) {
                    String shown = isName(inner(part)) ? inner(part) : "\"" + inner(part) + "\"";
                    grammar += " " + (isOptional(part) ? "[" + shown + "]" : shown);
                }
            }
        }
        return grammar.substring(1);
    }

    public static class ParseTree {
        private final String name; // null for a literal
        private final String text; // null for a rule
        private final List<ParseTree> children = new ArrayList<>();

        ParseTree(String name, String text) {
            this.name = name;
            this.text = text;
        }

        @Override
        public String toString() {
            String line = name == null ? "\"" + text + "\"" : text == null ? name : name + " \"" + text + "\"";
            for (ParseTree child : children) {
                line += "\n  " + child.toString().replace("\n", "\n  ");
            }
            return line;
        }
    }
}
