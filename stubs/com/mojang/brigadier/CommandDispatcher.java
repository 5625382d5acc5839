// Stand-in for Brigadier (not served here): holds the registered literal trees and runs a command
// line by walking them word by word.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        List<ArgumentBuilder<S, ?>> children = roots;
        ArgumentBuilder<S, ?> node = null;
        Map<String, Object> arguments = new HashMap<>();
        // Splits the trimmed line on any whitespace and takes the first child that accepts each
        // word, never backtracking. Real Brigadier reads with a string reader and compares several
        // parses.
        for (String word : input.trim().split("\\s+")) {
            ArgumentBuilder<S, ?> next = null;
            CommandSyntaxException badValue = null;
            for (ArgumentBuilder<S, ?> child : children) {
                try {
                    Object value = child.parse(word);
                    if (value != null) {
                        next = child;
                        if (child instanceof RequiredArgumentBuilder<?, ?> argument) {
                            arguments.put(argument.getName(), value);
                        }
                        break;
                    }
                } catch (CommandSyntaxException e) {
                    badValue = e;
                }
            }
            if (next == null) {
                throw badValue != null ? badValue : new CommandSyntaxException("Unknown command at '" + word + "'");
            }
            node = next;
            children = node.getArguments();
        }
        if (node == null || node.getCommand() == null) {
            throw new CommandSyntaxException("Incomplete command: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
