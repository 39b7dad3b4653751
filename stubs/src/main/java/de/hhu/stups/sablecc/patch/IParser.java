/*
 * Stand-in for the outside package de.hhu.stups.sablecc.patch, which no registry here serves:
 * only what 002_parser calls.
 */
package de.hhu.stups.sablecc.patch;

/**
 * The type that a parser whose nodes carry source positions implements.
 */
public interface IParser {
}
