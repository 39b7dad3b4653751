/*
 * Splits a character stream into tokens for a B-language parser, using a table-driven DFA that is
 * loaded once from the resource "lexer.dat". next() and peek() call getToken(), which reads
 * characters through getChar() while stepping the DFA. It keeps the longest prefix the tables
 * accept, builds the matching Token subclass, and returns the surplus characters to the
 * PushbackReader via pushBack(). The fields text, line, pos, cr and eof carry state between calls;
 * the mode in state selects which slice of the tables is used, and certain tokens switch it.
 * filter() runs after every raw token and may replace or drop the buffered token before callers
 * see it.
 */
package de.be4.classicalb.core.parser.lexer;

import de.be4.classicalb.core.parser.node.EOF;
import de.be4.classicalb.core.parser.node.TAbstractConstants;
import de.be4.classicalb.core.parser.node.TAbstractVariables;
import de.be4.classicalb.core.parser.node.TAny;
import de.be4.classicalb.core.parser.node.TAssert;
import de.be4.classicalb.core.parser.node.TAssertions;
import de.be4.classicalb.core.parser.node.TAssign;
import de.be4.classicalb.core.parser.node.TBPrime;
import de.be4.classicalb.core.parser.node.TBe;
import de.be4.classicalb.core.parser.node.TBegin;
import de.be4.classicalb.core.parser.node.TBfalse;
import de.be4.classicalb.core.parser.node.TBool;
import de.be4.classicalb.core.parser.node.TBoolCast;
import de.be4.classicalb.core.parser.node.TCard;
import de.be4.classicalb.core.parser.node.TCartesianProduct;
import de.be4.classicalb.core.parser.node.TCase;
import de.be4.classicalb.core.parser.node.TChoice;
import de.be4.classicalb.core.parser.node.TClosure;
import de.be4.classicalb.core.parser.node.TClosure1;
import de.be4.classicalb.core.parser.node.TComma;
import de.be4.classicalb.core.parser.node.TComment;
import de.be4.classicalb.core.parser.node.TCommentBody;
import de.be4.classicalb.core.parser.node.TCommentEnd;
import de.be4.classicalb.core.parser.node.TConc;
import de.be4.classicalb.core.parser.node.TConcatSequence;
import de.be4.classicalb.core.parser.node.TConcreteConstants;
import de.be4.classicalb.core.parser.node.TConcreteVariables;
import de.be4.classicalb.core.parser.node.TConjunction;
import de.be4.classicalb.core.parser.node.TConstants;
import de.be4.classicalb.core.parser.node.TConstraints;
import de.be4.classicalb.core.parser.node.TContainsElement;
import de.be4.classicalb.core.parser.node.TConvertIntCeiling;
import de.be4.classicalb.core.parser.node.TConvertIntFloor;
import de.be4.classicalb.core.parser.node.TConvertReal;
import de.be4.classicalb.core.parser.node.TDefLiteralPredicate;
import de.be4.classicalb.core.parser.node.TDefLiteralSubstitution;
import de.be4.classicalb.core.parser.node.TDefinitions;
import de.be4.classicalb.core.parser.node.TDirectProduct;
import de.be4.classicalb.core.parser.node.TDivision;
import de.be4.classicalb.core.parser.node.TDo;
import de.be4.classicalb.core.parser.node.TDom;
import de.be4.classicalb.core.parser.node.TDomainRestriction;
import de.be4.classicalb.core.parser.node.TDomainSubtraction;
import de.be4.classicalb.core.parser.node.TDot;
import de.be4.classicalb.core.parser.node.TDot2;
import de.be4.classicalb.core.parser.node.TDoubleColon;
import de.be4.classicalb.core.parser.node.TDoubleEqual;
import de.be4.classicalb.core.parser.node.TDoubleVerticalBar;
import de.be4.classicalb.core.parser.node.TEither;
import de.be4.classicalb.core.parser.node.TElementOf;
import de.be4.classicalb.core.parser.node.TElse;
import de.be4.classicalb.core.parser.node.TElsif;
import de.be4.classicalb.core.parser.node.TEmptySet;
import de.be4.classicalb.core.parser.node.TEnd;
import de.be4.classicalb.core.parser.node.TEqual;
import de.be4.classicalb.core.parser.node.TEquivalence;
import de.be4.classicalb.core.parser.node.TExists;
import de.be4.classicalb.core.parser.node.TExpressions;
import de.be4.classicalb.core.parser.node.TExtends;
import de.be4.classicalb.core.parser.node.TFalse;
import de.be4.classicalb.core.parser.node.TFin;
import de.be4.classicalb.core.parser.node.TFin1;
import de.be4.classicalb.core.parser.node.TFinite;
import de.be4.classicalb.core.parser.node.TFirst;
import de.be4.classicalb.core.parser.node.TFloat;
import de.be4.classicalb.core.parser.node.TFnc;
import de.be4.classicalb.core.parser.node.TForAny;
import de.be4.classicalb.core.parser.node.TFront;
import de.be4.classicalb.core.parser.node.TGeneralizedInter;
import de.be4.classicalb.core.parser.node.TGeneralizedUnion;
import de.be4.classicalb.core.parser.node.TGreater;
import de.be4.classicalb.core.parser.node.TGreaterEqual;
import de.be4.classicalb.core.parser.node.THexLiteral;
import de.be4.classicalb.core.parser.node.TId;
import de.be4.classicalb.core.parser.node.TIdentifierLiteral;
import de.be4.classicalb.core.parser.node.TIf;
import de.be4.classicalb.core.parser.node.TIllegalUnicodeSymbol;
import de.be4.classicalb.core.parser.node.TImplementation;
import de.be4.classicalb.core.parser.node.TImplies;
import de.be4.classicalb.core.parser.node.TImports;
import de.be4.classicalb.core.parser.node.TIn;
import de.be4.classicalb.core.parser.node.TIncludes;
import de.be4.classicalb.core.parser.node.TInclusion;
import de.be4.classicalb.core.parser.node.TInitialisation;
import de.be4.classicalb.core.parser.node.TInsertEndSequence;
import de.be4.classicalb.core.parser.node.TInsertStartSequence;
import de.be4.classicalb.core.parser.node.TInt;
import de.be4.classicalb.core.parser.node.TInteger;
import de.be4.classicalb.core.parser.node.TIntegerLiteral;
import de.be4.classicalb.core.parser.node.TIntersection;
import de.be4.classicalb.core.parser.node.TInterval;
import de.be4.classicalb.core.parser.node.TInvariant;
import de.be4.classicalb.core.parser.node.TIseq;
import de.be4.classicalb.core.parser.node.TIseq1;
import de.be4.classicalb.core.parser.node.TIterate;
import de.be4.classicalb.core.parser.node.TKwAttributeIdentifier;
import de.be4.classicalb.core.parser.node.TKwBody;
import de.be4.classicalb.core.parser.node.TKwComputation;
import de.be4.classicalb.core.parser.node.TKwCounterexample;
import de.be4.classicalb.core.parser.node.TKwDefine;
import de.be4.classicalb.core.parser.node.TKwDummyValue;
import de.be4.classicalb.core.parser.node.TKwExpect;
import de.be4.classicalb.core.parser.node.TKwExpression;
import de.be4.classicalb.core.parser.node.TKwExpressionOperator;
import de.be4.classicalb.core.parser.node.TKwFor;
import de.be4.classicalb.core.parser.node.TKwFormula;
import de.be4.classicalb.core.parser.node.TKwFreetypes;
import de.be4.classicalb.core.parser.node.TKwFunction;
import de.be4.classicalb.core.parser.node.TKwMachineClause;
import de.be4.classicalb.core.parser.node.TKwOnSuccess;
import de.be4.classicalb.core.parser.node.TKwOppattern;
import de.be4.classicalb.core.parser.node.TKwPredicate;
import de.be4.classicalb.core.parser.node.TKwPredicateAttribute;
import de.be4.classicalb.core.parser.node.TKwPredicateOperator;
import de.be4.classicalb.core.parser.node.TKwReferences;
import de.be4.classicalb.core.parser.node.TKwRule;
import de.be4.classicalb.core.parser.node.TKwRuleErrorType;
import de.be4.classicalb.core.parser.node.TKwRuleFail;
import de.be4.classicalb.core.parser.node.TKwRuleForAll;
import de.be4.classicalb.core.parser.node.TKwSubstitution;
import de.be4.classicalb.core.parser.node.TKwSubstitutionOperator;
import de.be4.classicalb.core.parser.node.TKwType;
import de.be4.classicalb.core.parser.node.TKwValue;
import de.be4.classicalb.core.parser.node.TLambda;
import de.be4.classicalb.core.parser.node.TLast;
import de.be4.classicalb.core.parser.node.TLeftBrace;
import de.be4.classicalb.core.parser.node.TLeftBracket;
import de.be4.classicalb.core.parser.node.TLeftPar;
import de.be4.classicalb.core.parser.node.TLess;
import de.be4.classicalb.core.parser.node.TLessEqual;
import de.be4.classicalb.core.parser.node.TLessGreater;
import de.be4.classicalb.core.parser.node.TLet;
import de.be4.classicalb.core.parser.node.TLineComment;
import de.be4.classicalb.core.parser.node.TLocalOperations;
import de.be4.classicalb.core.parser.node.TLogicalOr;
import de.be4.classicalb.core.parser.node.TMachine;
import de.be4.classicalb.core.parser.node.TMaplet;
import de.be4.classicalb.core.parser.node.TMax;
import de.be4.classicalb.core.parser.node.TMaxInt;
import de.be4.classicalb.core.parser.node.TMin;
import de.be4.classicalb.core.parser.node.TMinInt;
import de.be4.classicalb.core.parser.node.TMinus;
import de.be4.classicalb.core.parser.node.TMod;
import de.be4.classicalb.core.parser.node.TModel;
import de.be4.classicalb.core.parser.node.TMultilineStringContent;
import de.be4.classicalb.core.parser.node.TMultilineStringEnd;
import de.be4.classicalb.core.parser.node.TMultilineStringStart;
import de.be4.classicalb.core.parser.node.TMultilineTemplateContent;
import de.be4.classicalb.core.parser.node.TMultilineTemplateEnd;
import de.be4.classicalb.core.parser.node.TMultilineTemplateStart;
import de.be4.classicalb.core.parser.node.TNat;
import de.be4.classicalb.core.parser.node.TNat1;
import de.be4.classicalb.core.parser.node.TNatural;
import de.be4.classicalb.core.parser.node.TNatural1;
import de.be4.classicalb.core.parser.node.TNonInclusion;
import de.be4.classicalb.core.parser.node.TNot;
import de.be4.classicalb.core.parser.node.TNotBelonging;
import de.be4.classicalb.core.parser.node.TNotContainsElement;
import de.be4.classicalb.core.parser.node.TNotEqual;
import de.be4.classicalb.core.parser.node.TNotSuperset;
import de.be4.classicalb.core.parser.node.TNotSupersetStrict;
import de.be4.classicalb.core.parser.node.TOf;
import de.be4.classicalb.core.parser.node.TOftype;
import de.be4.classicalb.core.parser.node.TOperations;
import de.be4.classicalb.core.parser.node.TOr;
import de.be4.classicalb.core.parser.node.TOutputParameters;
import de.be4.classicalb.core.parser.node.TOverwriteRelation;
import de.be4.classicalb.core.parser.node.TPartialBijection;
import de.be4.classicalb.core.parser.node.TPartialFunction;
import de.be4.classicalb.core.parser.node.TPartialInjection;
import de.be4.classicalb.core.parser.node.TPartialSurjection;
import de.be4.classicalb.core.parser.node.TPartition;
import de.be4.classicalb.core.parser.node.TPerm;
import de.be4.classicalb.core.parser.node.TPi;
import de.be4.classicalb.core.parser.node.TPlus;
import de.be4.classicalb.core.parser.node.TPow;
import de.be4.classicalb.core.parser.node.TPow1;
import de.be4.classicalb.core.parser.node.TPowerOf;
import de.be4.classicalb.core.parser.node.TPragmaDescription;
import de.be4.classicalb.core.parser.node.TPragmaEnd;
import de.be4.classicalb.core.parser.node.TPragmaFile;
import de.be4.classicalb.core.parser.node.TPragmaFreeText;
import de.be4.classicalb.core.parser.node.TPragmaGenerated;
import de.be4.classicalb.core.parser.node.TPragmaIdOrString;
import de.be4.classicalb.core.parser.node.TPragmaImportPackage;
import de.be4.classicalb.core.parser.node.TPragmaLabel;
import de.be4.classicalb.core.parser.node.TPragmaPackage;
import de.be4.classicalb.core.parser.node.TPragmaSymbolic;
import de.be4.classicalb.core.parser.node.TPre;
import de.be4.classicalb.core.parser.node.TPred;
import de.be4.classicalb.core.parser.node.TPredicates;
import de.be4.classicalb.core.parser.node.TPrj1;
import de.be4.classicalb.core.parser.node.TPrj1V2;
import de.be4.classicalb.core.parser.node.TPrj2;
import de.be4.classicalb.core.parser.node.TPrj2V2;
import de.be4.classicalb.core.parser.node.TProduct;
import de.be4.classicalb.core.parser.node.TPromotes;
import de.be4.classicalb.core.parser.node.TProperties;
import de.be4.classicalb.core.parser.node.TQuantifiedInter;
import de.be4.classicalb.core.parser.node.TQuantifiedUnion;
import de.be4.classicalb.core.parser.node.TRan;
import de.be4.classicalb.core.parser.node.TRangeRestriction;
import de.be4.classicalb.core.parser.node.TRangeSubtraction;
import de.be4.classicalb.core.parser.node.TReal;
import de.be4.classicalb.core.parser.node.TRealLiteral;
import de.be4.classicalb.core.parser.node.TRec;
import de.be4.classicalb.core.parser.node.TRefinement;
import de.be4.classicalb.core.parser.node.TRefines;
import de.be4.classicalb.core.parser.node.TRel;
import de.be4.classicalb.core.parser.node.TRestrictHeadSequence;
import de.be4.classicalb.core.parser.node.TRestrictTailSequence;
import de.be4.classicalb.core.parser.node.TRev;
import de.be4.classicalb.core.parser.node.TRightBrace;
import de.be4.classicalb.core.parser.node.TRightBracket;
import de.be4.classicalb.core.parser.node.TRightPar;
import de.be4.classicalb.core.parser.node.TRing;
import de.be4.classicalb.core.parser.node.TSees;
import de.be4.classicalb.core.parser.node.TSelect;
import de.be4.classicalb.core.parser.node.TSemicolon;
import de.be4.classicalb.core.parser.node.TSeq;
import de.be4.classicalb.core.parser.node.TSeq1;
import de.be4.classicalb.core.parser.node.TSetRelation;
import de.be4.classicalb.core.parser.node.TSetSubtraction;
import de.be4.classicalb.core.parser.node.TSets;
import de.be4.classicalb.core.parser.node.TShebang;
import de.be4.classicalb.core.parser.node.TSigma;
import de.be4.classicalb.core.parser.node.TSingleQuotation;
import de.be4.classicalb.core.parser.node.TSize;
import de.be4.classicalb.core.parser.node.TSkip;
import de.be4.classicalb.core.parser.node.TStar;
import de.be4.classicalb.core.parser.node.TStrictInclusion;
import de.be4.classicalb.core.parser.node.TStrictNonInclusion;
import de.be4.classicalb.core.parser.node.TString;
import de.be4.classicalb.core.parser.node.TStringLiteral;
import de.be4.classicalb.core.parser.node.TStruct;
import de.be4.classicalb.core.parser.node.TSucc;
import de.be4.classicalb.core.parser.node.TSuperset;
import de.be4.classicalb.core.parser.node.TSupersetStrict;
import de.be4.classicalb.core.parser.node.TSurjectionRelation;
import de.be4.classicalb.core.parser.node.TSystem;
import de.be4.classicalb.core.parser.node.TTail;
import de.be4.classicalb.core.parser.node.TThen;
import de.be4.classicalb.core.parser.node.TTilde;
import de.be4.classicalb.core.parser.node.TTotalBijection;
import de.be4.classicalb.core.parser.node.TTotalFunction;
import de.be4.classicalb.core.parser.node.TTotalInjection;
import de.be4.classicalb.core.parser.node.TTotalRelation;
import de.be4.classicalb.core.parser.node.TTotalSurjection;
import de.be4.classicalb.core.parser.node.TTotalSurjectionRelation;
import de.be4.classicalb.core.parser.node.TTrue;
import de.be4.classicalb.core.parser.node.TTruthPredicate;
import de.be4.classicalb.core.parser.node.TUnderscore;
import de.be4.classicalb.core.parser.node.TUnion;
import de.be4.classicalb.core.parser.node.TUnrecognisedPragma;
import de.be4.classicalb.core.parser.node.TUses;
import de.be4.classicalb.core.parser.node.TValue;
import de.be4.classicalb.core.parser.node.TVar;
import de.be4.classicalb.core.parser.node.TVariables;
import de.be4.classicalb.core.parser.node.TVariant;
import de.be4.classicalb.core.parser.node.TVerticalBar;
import de.be4.classicalb.core.parser.node.TWhen;
import de.be4.classicalb.core.parser.node.TWhere;
import de.be4.classicalb.core.parser.node.TWhile;
import de.be4.classicalb.core.parser.node.TWhiteSpace;
import de.be4.classicalb.core.parser.node.Token;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackReader;

/** 
 * This Lexer class receives the input and builds tokens from it using a table-driven automaton.
 *
 */
public class Lexer {
    /**
     * One-token buffer shared by peek(), next() and filter(). Null means no token is waiting, so
     * the next call must scan a fresh one.
     */
    protected Token token;
    /**
     * Current lexer mode. Its ordinal is the first index into gotoTable and accept, and getToken()
     * updates it after building certain tokens. Scanning begins in START.
     */
    protected State state = State.START;

    /**
     * Source of characters. Its pushback buffer must hold every character read past an accepted
     * token, and every character of a token given to unread(), because PushbackReader.unread
     * throws IOException when the buffer is full.
     */
    private final PushbackReader in;
    /**
     * Zero-based line of the next unread character; tokens receive line + 1.
     */
    protected int line;
    /**
     * Zero-based column counter within the current line. Each line break resets it to 0 and every
     * other character increments it, so startPos + 1 is the 1-based column of a token's first
     * character.
     */
    protected int pos;
    /**
     * Set after a carriage return so that a following line feed is not counted as a second line
     * break. Any other character clears it.
     */
    private boolean cr;
    /**
     * Latched once the reader has returned -1, so getChar() stops reading. pushBack() and unread()
     * clear it because characters become available again.
     */
    private boolean eof;
    /**
     * Characters read for the token being scanned, including any look-ahead read past the longest
     * accepted prefix. It is reset at the start of every getToken() call.
     */
    private final StringBuilder text = new StringBuilder();

    public enum State {
        START,
        NORMAL,
        BLOCK_COMMENT,
        MULTILINE_STRING,
        PRAGMA_DESCRIPTION_CONTENT,
        PRAGMA_CONTENT,
        MULTILINE_TEMPLATE;

        /**
         * Returns the ordinal, which is the number the mode switches in getToken() test.
         */
        public int id() {
            return ordinal();
        }
    }

    /**
     * Transition table indexed as [mode][DFA state][range], each range being {lowest char, highest
     * char, target}. The binary search in getToken() requires the ranges of a row to be sorted by
     * lowest char and not to overlap. A target of -1 means no transition; a target below -1
     * encodes another state in which the same character is retried, as -2 - target.
     */
    private static final int[][][][] gotoTable;
    /**
     * Accept table indexed as [mode][DFA state]. An entry is the token number handled by the
     * switch in getToken(), or -1 when reaching that state does not complete a token.
     */
    private static final int[][] accept;

    static {
        // Loads both tables once, when the class is loaded, from the binary resource beside this
        // class. The file holds big-endian ints in the form DataInputStream reads them, each array
        // preceded by its length, with the transition table first and the accept table after it. A
        // missing or unreadable file makes class initialisation fail with a RuntimeException, so
        // no Lexer can be created.
        try {
            // read transition table
            InputStream resStream = Lexer.class.getResourceAsStream("lexer.dat");
            // getResourceAsStream returns null when the resource is not found, so that case gets
            // its own message instead of a NullPointerException further down.
            if (resStream == null) {
                throw new RuntimeException("The file \"lexer.dat\" is missing.");
            }
            // The buffer avoids a separate read of the resource for each of the many readInt calls
            // below.
            DataInputStream s = new DataInputStream(new BufferedInputStream(resStream));

            // The outer length is the number of lexer modes. Each mode is followed by its number
            // of DFA states, and each state by its number of ranges.
            int gotoTableLength1 = s.readInt();
            gotoTable = new int[gotoTableLength1][][][];
            for(int i = 0; i < gotoTableLength1; i++) {
                int gotoTableLength2 = s.readInt();
                gotoTable[i] = new int[gotoTableLength2][][];
                for(int j = 0; j < gotoTableLength2; j++) {
                    // Number of character ranges leaving this DFA state; it may be zero, giving an
                    // empty row in which every lookup yields -1.
                    int gotoTableLength3 = s.readInt();
                    // The innermost dimension is fixed at 3 and is not stored in the file, so
                    // every range contributes exactly three ints.
                    gotoTable[i][j] = new int[gotoTableLength3][3];
                    for(int k = 0; k < gotoTableLength3; k++) {
                        for(int l = 0; l < 3; l++) {
                            gotoTable[i][j][k][l] = s.readInt();
                        }
                    }
                }
            }

            // read accept table
            int acceptLength1 = s.readInt();
            accept = new int[acceptLength1][];
            // accept[i] needs an entry for every state number gotoTable[i] can reach, because
            // getToken() indexes it with those numbers.
            for(int i = 0; i < acceptLength1; i++) {
                int acceptLength2 = s.readInt();
                accept[i] = new int[acceptLength2];
                for(int j = 0; j < acceptLength2; j++) {
                    accept[i][j] = s.readInt();
                }
            }

            // Closing the DataInputStream also closes the wrapped resource stream.
            s.close();
        } catch (IOException e) {
            // An EOFException from a truncated file also lands here, since it is an IOException.
            throw new RuntimeException("The file \"lexer.dat\" is either missing or corrupted.", e);
        }
    }

    /**
     * Hook run after each raw token is stored in token. A subclass may inspect or replace that
     * field, or set it to null to drop the token, in which case peek() and next() scan again. The
     * base version keeps every token.
     */
    protected void filter() throws LexerException, IOException {}

    /**
     * Constructs a new Lexer based on the given PushbackReader.
     * @param in the underlying PushbackReader.
     */
    public Lexer(PushbackReader in) {
        // Only stores the reader; nothing is read until peek() or next() is called.
        this.in = in;
    }

    /**
     * Returns the next Token from the underlying PushbackReader without consuming it.
     * @return the next Token.
     * @throws LexerException if anything goes wrong on the lexical level.
     * @throws IOException if anything I/O goes wrong.
     */
    public Token peek() throws LexerException, IOException {
        // Loops because filter() may discard the token. The result stays buffered, so the
        // following peek() or next() returns the same object.
        while(token == null) {
            token = getToken();
            filter();
        }

        return token;
    }

    /**
     * Returns the next Token from the underlying PushbackReader.
     * @return the next Token.
     * @throws LexerException if anything goes wrong on the lexical level.
     * @throws IOException if anything I/O goes wrong.
     */
    public Token next() throws LexerException, IOException {
        // Same fill loop as peek(). Afterwards the buffer is cleared, so the following call scans
        // a new token.
        while(token == null) {
            token = getToken();
            filter();
        }

        Token result = token;
        token = null;
        return result;
    }

    /**
     * This method actually builds the Token based on the next characters taken via the {@link #getChar()} method.
     * @return the next Token.
     * @throws IOException on I/O errors.
     * @throws LexerException on lexical errors.
     */
    protected Token getToken() throws IOException, LexerException {
        // DFA state 0 is the start state of every mode's automaton.
        int dfa_state = 0;

        // The start position is captured before anything is read; these values become the token's
        // 1-based line and column.
        int startPos = this.pos;
        int startLine = this.line;

        // Snapshot of the most recent accepting point: the token number, the length of text there,
        // and the line, column and cr flag just after it. With it, scanning can run past an
        // acceptable prefix in search of a longer one and then roll back to the longest. For
        // example, if text "abc" was accepted only after "ab", acceptLength is 2 and "c" goes back
        // to the reader.
        int acceptToken = -1;
        int acceptLength = -1;
        int acceptPos = -1;
        int acceptLine = -1;
        boolean acceptCr = false;

        // The rows for the current mode are fetched once per call, so a mode change made while
        // building this token only takes effect from the next token on.
        int[][][] gotoTableSub = gotoTable[this.state.ordinal()];
        int[] acceptSub = accept[this.state.ordinal()];

        // The same builder is reused across calls; clearing it keeps the previous token's
        // characters out of this one.
        this.text.setLength(0);

        while(true) {
            // Each character is counted and appended before its transition is looked up. A
            // character that stops the scan is therefore still in text, and pushBack returns it
            // later.
            int c = getChar();

            // -1 from getChar() means end of input; every other value is a character to count and
            // feed to the DFA.
            if(c != -1) {
                switch(c) {
                    // A carriage return starts a new line at once, and cr remembers it so that in
                    // "\r\n" the line feed adds nothing. The pair thus counts as one line break,
                    // the same as a lone "\n".
                    case 13: // \r
                        this.line++;
                        this.pos = 0;
                        this.cr = true;
                        break;
                    case 10: // \n
                        if(this.cr) {
                            this.cr = false;
                        } else {
                            this.line++;
                            this.pos = 0;
                        }
                        break;
                    // Unicode line and paragraph separators each count as a line break on their
                    // own and cancel any pending carriage return.
                    case 8232: // \u2028
                    case 8233: // \u2029
                        this.line++;
                        this.pos = 0;
                        this.cr = false;
                        break;
                    // Any other character, tab included, advances the column by one; a UTF-16
                    // surrogate pair therefore counts as two columns.
                    default:
                        this.pos++;
                        this.cr = false;
                        break;
                }

                // Reader.read yields 0 to 65535 when not -1, so narrowing to char loses nothing.
                this.text.append((char) c);

                // Looks up c in the current DFA state. A target below -1 means "retry c in another
                // state", so the search repeats there and one character may pass through several
                // rows before settling.
                do {
                    // Decodes a retry target, e.g. -2 - (-7) gives state 5. On the first pass
                    // dfa_state is the non-negative state reached by the previous character and is
                    // used as is.
                    int oldState = (dfa_state < -1) ? (-2 - dfa_state) : dfa_state;

                    // Default for the case where no range contains c: -1, which ends the scan
                    // below.
                    dfa_state = -1;

                    int[][] row = gotoTableSub[oldState];

                    // Binary search over the sorted ranges. For row {{48,57,3},{65,90,4}} and c =
                    // 70: middle 0, 70 > 57 so low becomes 1; middle 1, 65 <= 70 <= 90, so the
                    // target is 4.
                    int low = 0;
                    int high = row.length - 1;

                    while(low <= high) {
                        // The unsigned shift halves the sum without it ever becoming negative.
                        int middle = (low + high) >>> 1;
                        final int[] range = row[middle];

                        // Ranges include both ends, so c equal to range[0] or range[1] counts as
                        // inside.
                        if(c < range[0]) {
                            high = middle - 1;
                        } else if(c > range[1]) {
                            low = middle + 1;
                        } else {
                            // The target may be a real state (0 or more), -1, or an encoded retry
                            // below -1 that the enclosing do-while handles.
                            dfa_state = range[2];
                            break;
                        }
                    }
                } while(dfa_state < -1);

                // With no transition the automaton is stuck, so the longest accepted prefix, if
                // any, decides the token.
                if(dfa_state < 0) {
                    break;
                }
            } else {
                // End of input also stops the scan. Nothing is appended, so text holds only
                // characters actually read.
                dfa_state = -1;

                break;
            }

            // Reaching an accepting state records a candidate, and later, longer matches overwrite
            // it; this gives longest-match behaviour.
            if(acceptSub[dfa_state] != -1) {
                acceptToken = acceptSub[dfa_state];
                // The length is taken after c was appended, so it includes the character that
                // reached the accepting state.
                acceptLength = this.text.length();
                // The counters are saved too, because they are restored after pushBack and must
                // describe the point right after the accepted text, not after the look-ahead.
                acceptPos = this.pos;
                acceptLine = this.line;
                acceptCr = this.cr;
            }
        }

        Token tok;
        // Maps the accepted token number to a Token subclass built at the 1-based start position;
        // some constructors also receive the matched text, others only the position. Some cases
        // then change mode depending on the current mode's number; a mode not listed in a case's
        // switch keeps its value.
        switch(acceptToken) {
            // Nothing was accepted. If any text was read, no token fits here and a LexerException
            // reports the 1-based start position and the text. An empty text means input ended
            // exactly at a token boundary; since getChar() keeps returning -1 afterwards, every
            // later call also returns a fresh EOF here.
            case -1:
                if(this.text.length() > 0) {
                    throw new LexerException("[" + (startLine + 1) + "," + (startPos + 1) + "] Unknown token: " + this.text);
                } else {
                    return new EOF(startLine + 1, startPos + 1);
                }

            // A shebang line read in START moves to NORMAL; in other modes the mode stays as it
            // is.
            case 0:
                tok = new TShebang(getText(acceptLength), startLine + 1, startPos + 1);
                switch(this.state.id()) {
                    case 0: this.state = State.NORMAL; break;
                }
                break;

            // A line comment likewise moves START to NORMAL and leaves any other mode unchanged.
            case 1:
                tok = new TLineComment(getText(acceptLength), startLine + 1, startPos + 1);
                switch(this.state.id()) {
                    case 0: this.state = State.NORMAL; break;
                }
                break;

            case 2:
                tok = new TPragmaEnd(startLine + 1, startPos + 1);
                switch(this.state.id()) {
                    case 5: this.state = State.NORMAL; break;
                }
                break;

            case 3:
                tok = new TPragmaGenerated(getText(acceptLength), startLine + 1, startPos + 1);
                switch(this.state.id()) {
                    case 0: this.state = State.PRAGMA_CONTENT; break;
                    case 1: this.state = State.PRAGMA_CONTENT; break;
                }
                break;

            case 4:
                tok = new TPragmaSymbolic(getText(acceptLength), startLine + 1, startPos + 1);
                switch(this.state.id()) {
                    case 0: this.state = State.PRAGMA_CONTENT; break;
                    case 1: this.state = State.PRAGMA_CONTENT; break;
                }
                break;

            case 5:
                tok = new TPragmaLabel(getText(acceptLength), startLine + 1, startPos + 1);
                switch(this.state.id()) {
                    case 0: this.state = State.PRAGMA_CONTENT; break;
                    case 1: this.state = State.PRAGMA_CONTENT; break;
                }
                break;

            case 6:
                tok = new TPragmaFile(getText(acceptLength), startLine + 1, startPos + 1);
                switch(this.state.id()) {
                    case 0: this.state = State.PRAGMA_CONTENT; break;
                    case 1: this.state = State.PRAGMA_CONTENT; break;
                }
                break;

            case 7:
                tok = new TPragmaPackage(getText(acceptLength), startLine + 1, startPos + 1);
                switch(this.state.id()) {
                    case 0: this.state = State.PRAGMA_CONTENT; break;
                    case 1: this.state = State.PRAGMA_CONTENT; break;
                }
                break;

            case 8:
                tok = new TPragmaDescription(getText(acceptLength), startLine + 1, startPos + 1);
                switch(this.state.id()) {
                    case 0: this.state = State.PRAGMA_DESCRIPTION_CONTENT; break;
                    case 1: this.state = State.PRAGMA_DESCRIPTION_CONTENT; break;
                }
                break;

            case 9:
                tok = new TPragmaImportPackage(getText(acceptLength), startLine + 1, startPos + 1);
                switch(this.state.id()) {
                    case 0: this.state = State.PRAGMA_CONTENT; break;
                    case 1: this.state = State.PRAGMA_CONTENT; break;
                }
                break;

            case 10:
                tok = new TUnrecognisedPragma(getText(acceptLength), startLine + 1, startPos + 1);
                switch(this.state.id()) {
                    case 0: this.state = State.BLOCK_COMMENT; break;
                    case 1: this.state = State.BLOCK_COMMENT; break;
                }
                break;

            case 11:
                tok = new TPragmaFreeText(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 12:
                tok = new TPragmaIdOrString(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            // A block comment opener read in START or NORMAL enters BLOCK_COMMENT. Because case 14
            // always returns to NORMAL, a leading block comment leaves the lexer in NORMAL even
            // when it began in START.
            case 13:
                tok = new TComment(getText(acceptLength), startLine + 1, startPos + 1);
                switch(this.state.id()) {
                    case 0: this.state = State.BLOCK_COMMENT; break;
                    case 1: this.state = State.BLOCK_COMMENT; break;
                }
                break;

            case 14:
                tok = new TCommentEnd(startLine + 1, startPos + 1);
                switch(this.state.id()) {
                    case 2: this.state = State.NORMAL; break;
                    case 4: this.state = State.NORMAL; break;
                }
                break;

            // Comment body and star tokens keep the current mode, so any number of them can occur
            // before the end token.
            case 15:
                tok = new TCommentBody(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 16:
                tok = new TStar(startLine + 1, startPos + 1);
                break;

            // Switches to MULTILINE_STRING only from NORMAL. From START the token is still built,
            // but the mode stays START.
            case 17:
                tok = new TMultilineStringStart(getText(acceptLength), startLine + 1, startPos + 1);
                switch(this.state.id()) {
                    case 1: this.state = State.MULTILINE_STRING; break;
                }
                break;

            // Leaves MULTILINE_STRING for NORMAL; the content tokens of case 19 in between keep
            // the mode.
            case 18:
                tok = new TMultilineStringEnd(getText(acceptLength), startLine + 1, startPos + 1);
                switch(this.state.id()) {
                    case 3: this.state = State.NORMAL; break;
                }
                break;

            case 19:
                tok = new TMultilineStringContent(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            // Template start and end mirror the string pair, using MULTILINE_TEMPLATE (ordinal 6);
            // neither token carries text.
            case 20:
                tok = new TMultilineTemplateStart(startLine + 1, startPos + 1);
                switch(this.state.id()) {
                    case 1: this.state = State.MULTILINE_TEMPLATE; break;
                }
                break;

            case 21:
                tok = new TMultilineTemplateEnd(startLine + 1, startPos + 1);
                switch(this.state.id()) {
                    case 6: this.state = State.NORMAL; break;
                }
                break;

            case 22:
                tok = new TMultilineTemplateContent(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            // From here on, a token changes the mode only where its case has its own switch.
            case 23:
                tok = new TStringLiteral(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 24:
                tok = new TForAny(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 25:
                tok = new TExists(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 26:
                tok = new TBPrime(startLine + 1, startPos + 1);
                break;

            case 27:
                tok = new TLambda(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 28:
                tok = new TConjunction(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 29:
                tok = new TIllegalUnicodeSymbol(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 30:
                tok = new TSingleQuotation(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 31:
                tok = new TLeftPar(startLine + 1, startPos + 1);
                break;

            case 32:
                tok = new TRightPar(startLine + 1, startPos + 1);
                break;

            case 33:
                tok = new TProduct(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 34:
                tok = new TCartesianProduct(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 35:
                tok = new TPowerOf(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 36:
                tok = new TPlus(startLine + 1, startPos + 1);
                break;

            case 37:
                tok = new TPartialFunction(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 38:
                tok = new TPartialSurjection(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 39:
                tok = new TComma(startLine + 1, startPos + 1);
                break;

            case 40:
                tok = new TMinus(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 41:
                tok = new TTotalFunction(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 42:
                tok = new TTotalSurjection(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 43:
                tok = new TInsertStartSequence(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 44:
                tok = new TDot(startLine + 1, startPos + 1);
                break;

            case 45:
                tok = new TDot2(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 46:
                tok = new TInterval(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 47:
                tok = new TDivision(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 48:
                tok = new TFinite(startLine + 1, startPos + 1);
                break;

            case 49:
                tok = new TPartition(startLine + 1, startPos + 1);
                break;

            case 50:
                tok = new TNotBelonging(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 51:
                tok = new TNonInclusion(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 52:
                tok = new TStrictNonInclusion(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 53:
                tok = new TNotEqual(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 54:
                tok = new TSetSubtraction(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 55:
                tok = new TIntersection(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 56:
                tok = new TRestrictHeadSequence(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 57:
                tok = new TElementOf(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 58:
                tok = new TDoubleColon(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 59:
                tok = new TAssign(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 60:
                tok = new TSemicolon(startLine + 1, startPos + 1);
                break;

            case 61:
                tok = new TLess(startLine + 1, startPos + 1);
                break;

            case 62:
                tok = new TRing(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 63:
                tok = new TLessGreater(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 64:
                tok = new TOverwriteRelation(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 65:
                tok = new TSetRelation(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 66:
                tok = new TInsertEndSequence(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 67:
                tok = new TOutputParameters(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 68:
                tok = new TInclusion(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 69:
                tok = new TStrictInclusion(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 70:
                tok = new TSuperset(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 71:
                tok = new TSupersetStrict(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 72:
                tok = new TNotSupersetStrict(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 73:
                tok = new TNotSuperset(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 74:
                tok = new TContainsElement(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 75:
                tok = new TNotContainsElement(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 76:
                tok = new TDomainSubtraction(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 77:
                tok = new TLessEqual(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 78:
                tok = new TEquivalence(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 79:
                tok = new TDomainRestriction(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 80:
                tok = new TEqual(startLine + 1, startPos + 1);
                break;

            case 81:
                tok = new TDoubleEqual(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 82:
                tok = new TImplies(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 83:
                tok = new TGreater(startLine + 1, startPos + 1);
                break;

            case 84:
                tok = new TPartialInjection(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 85:
                tok = new TTotalInjection(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 86:
                tok = new TPartialBijection(startLine + 1, startPos + 1);
                break;

            case 87:
                tok = new TTotalBijection(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 88:
                tok = new TDirectProduct(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 89:
                tok = new TGreaterEqual(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            // Keywords such as these take no text and keep the mode; among the keywords, only the
            // cases with their own switch move START to NORMAL.
            case 90:
                tok = new TAbstractConstants(startLine + 1, startPos + 1);
                break;

            case 91:
                tok = new TAbstractVariables(startLine + 1, startPos + 1);
                break;

            case 92:
                tok = new TAny(startLine + 1, startPos + 1);
                break;

            case 93:
                tok = new TAssert(startLine + 1, startPos + 1);
                break;

            case 94:
                tok = new TAssertions(startLine + 1, startPos + 1);
                break;

            case 95:
                tok = new TBe(startLine + 1, startPos + 1);
                break;

            case 96:
                tok = new TBegin(startLine + 1, startPos + 1);
                break;

            case 97:
                tok = new TBool(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 98:
                tok = new TBfalse(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 99:
                tok = new TCase(startLine + 1, startPos + 1);
                break;

            case 100:
                tok = new TChoice(startLine + 1, startPos + 1);
                break;

            case 101:
                tok = new TConcreteConstants(startLine + 1, startPos + 1);
                break;

            case 102:
                tok = new TConcreteVariables(startLine + 1, startPos + 1);
                break;

            case 103:
                tok = new TConstants(startLine + 1, startPos + 1);
                break;

            case 104:
                tok = new TConstraints(startLine + 1, startPos + 1);
                break;

            case 105:
                tok = new TDefinitions(startLine + 1, startPos + 1);
                // DEFINITIONS read in START moves to NORMAL, as MACHINE, MODEL, SYSTEM, REFINEMENT
                // and IMPLEMENTATION do below; read in NORMAL it leaves the mode alone.
                switch(this.state.id()) {
                    case 0: this.state = State.NORMAL; break;
                }
                break;

            case 106:
                tok = new TExpressions(startLine + 1, startPos + 1);
                break;

            case 107:
                tok = new TPredicates(startLine + 1, startPos + 1);
                break;

            case 108:
                tok = new TDo(startLine + 1, startPos + 1);
                break;

            case 109:
                tok = new TEither(startLine + 1, startPos + 1);
                break;

            case 110:
                tok = new TElse(startLine + 1, startPos + 1);
                break;

            case 111:
                tok = new TElsif(startLine + 1, startPos + 1);
                break;

            case 112:
                tok = new TEnd(startLine + 1, startPos + 1);
                break;

            case 113:
                tok = new TExtends(startLine + 1, startPos + 1);
                break;

            case 114:
                tok = new TFalse(startLine + 1, startPos + 1);
                break;

            case 115:
                tok = new TFin(startLine + 1, startPos + 1);
                break;

            case 116:
                tok = new TFin1(startLine + 1, startPos + 1);
                break;

            case 117:
                tok = new TIf(startLine + 1, startPos + 1);
                break;

            case 118:
                tok = new TImplementation(startLine + 1, startPos + 1);
                switch(this.state.id()) {
                    case 0: this.state = State.NORMAL; break;
                }
                break;

            case 119:
                tok = new TImports(startLine + 1, startPos + 1);
                break;

            case 120:
                tok = new TIn(startLine + 1, startPos + 1);
                break;

            case 121:
                tok = new TIncludes(startLine + 1, startPos + 1);
                break;

            case 122:
                tok = new TInitialisation(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 123:
                tok = new TInt(startLine + 1, startPos + 1);
                break;

            case 124:
                tok = new TInteger(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 125:
                tok = new TReal(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 126:
                tok = new TFloat(startLine + 1, startPos + 1);
                break;

            case 127:
                tok = new TQuantifiedInter(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 128:
                tok = new TInvariant(startLine + 1, startPos + 1);
                break;

            case 129:
                tok = new TLet(startLine + 1, startPos + 1);
                break;

            case 130:
                tok = new TLocalOperations(startLine + 1, startPos + 1);
                break;

            case 131:
                // Same START-to-NORMAL switch as for DEFINITIONS; in other modes the token changes
                // nothing.
                tok = new TMachine(startLine + 1, startPos + 1);
                switch(this.state.id()) {
                    case 0: this.state = State.NORMAL; break;
                }
                break;

            case 132:
                tok = new TModel(startLine + 1, startPos + 1);
                switch(this.state.id()) {
                    case 0: this.state = State.NORMAL; break;
                }
                break;

            case 133:
                tok = new TSystem(startLine + 1, startPos + 1);
                switch(this.state.id()) {
                    case 0: this.state = State.NORMAL; break;
                }
                break;

            case 134:
                tok = new TMaxInt(startLine + 1, startPos + 1);
                break;

            case 135:
                tok = new TMinInt(startLine + 1, startPos + 1);
                break;

            case 136:
                tok = new TNat(startLine + 1, startPos + 1);
                break;

            case 137:
                tok = new TNat1(startLine + 1, startPos + 1);
                break;

            case 138:
                tok = new TNatural(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 139:
                tok = new TNatural1(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 140:
                tok = new TOf(startLine + 1, startPos + 1);
                break;

            case 141:
                tok = new TOperations(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 142:
                tok = new TOr(startLine + 1, startPos + 1);
                break;

            case 143:
                tok = new TPi(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 144:
                tok = new TPow(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 145:
                tok = new TPow1(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 146:
                tok = new TPre(startLine + 1, startPos + 1);
                break;

            case 147:
                tok = new TPromotes(startLine + 1, startPos + 1);
                break;

            case 148:
                tok = new TProperties(startLine + 1, startPos + 1);
                break;

            case 149:
                tok = new TRefines(startLine + 1, startPos + 1);
                break;

            case 150:
                tok = new TRefinement(startLine + 1, startPos + 1);
                switch(this.state.id()) {
                    case 0: this.state = State.NORMAL; break;
                }
                break;

            case 151:
                tok = new TSees(startLine + 1, startPos + 1);
                break;

            case 152:
                tok = new TSelect(startLine + 1, startPos + 1);
                break;

            case 153:
                tok = new TSets(startLine + 1, startPos + 1);
                break;

            case 154:
                tok = new TSigma(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 155:
                tok = new TString(startLine + 1, startPos + 1);
                break;

            case 156:
                tok = new TThen(startLine + 1, startPos + 1);
                break;

            case 157:
                tok = new TTrue(startLine + 1, startPos + 1);
                break;

            case 158:
                tok = new TQuantifiedUnion(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 159:
                tok = new TUses(startLine + 1, startPos + 1);
                break;

            case 160:
                tok = new TValue(startLine + 1, startPos + 1);
                break;

            case 161:
                tok = new TVar(startLine + 1, startPos + 1);
                break;

            case 162:
                tok = new TVariant(startLine + 1, startPos + 1);
                break;

            case 163:
                tok = new TVariables(startLine + 1, startPos + 1);
                break;

            case 164:
                tok = new TWhen(startLine + 1, startPos + 1);
                break;

            case 165:
                tok = new TWhere(startLine + 1, startPos + 1);
                break;

            case 166:
                tok = new TWhile(startLine + 1, startPos + 1);
                break;

            case 167:
                tok = new TLeftBracket(startLine + 1, startPos + 1);
                break;

            case 168:
                tok = new TRightBracket(startLine + 1, startPos + 1);
                break;

            case 169:
                tok = new TUnion(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 170:
                tok = new TRestrictTailSequence(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 171:
                tok = new TConcatSequence(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 172:
                tok = new TBoolCast(startLine + 1, startPos + 1);
                break;

            case 173:
                tok = new TCard(startLine + 1, startPos + 1);
                break;

            case 174:
                tok = new TConvertIntFloor(startLine + 1, startPos + 1);
                break;

            case 175:
                tok = new TConvertIntCeiling(startLine + 1, startPos + 1);
                break;

            case 176:
                tok = new TConvertReal(startLine + 1, startPos + 1);
                break;

            case 177:
                tok = new TClosure(startLine + 1, startPos + 1);
                break;

            case 178:
                tok = new TClosure1(startLine + 1, startPos + 1);
                break;

            case 179:
                tok = new TConc(startLine + 1, startPos + 1);
                break;

            case 180:
                tok = new TDom(startLine + 1, startPos + 1);
                break;

            case 181:
                tok = new TFirst(startLine + 1, startPos + 1);
                break;

            case 182:
                tok = new TFnc(startLine + 1, startPos + 1);
                break;

            case 183:
                tok = new TFront(startLine + 1, startPos + 1);
                break;

            case 184:
                tok = new TId(startLine + 1, startPos + 1);
                break;

            case 185:
                tok = new TGeneralizedInter(startLine + 1, startPos + 1);
                break;

            case 186:
                tok = new TIseq(startLine + 1, startPos + 1);
                break;

            case 187:
                tok = new TIseq1(startLine + 1, startPos + 1);
                break;

            case 188:
                tok = new TIterate(startLine + 1, startPos + 1);
                break;

            case 189:
                tok = new TLast(startLine + 1, startPos + 1);
                break;

            case 190:
                tok = new TMax(startLine + 1, startPos + 1);
                break;

            case 191:
                tok = new TMin(startLine + 1, startPos + 1);
                break;

            case 192:
                tok = new TMod(startLine + 1, startPos + 1);
                break;

            case 193:
                tok = new TNot(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 194:
                tok = new TLogicalOr(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 195:
                tok = new TPerm(startLine + 1, startPos + 1);
                break;

            case 196:
                tok = new TPred(startLine + 1, startPos + 1);
                break;

            case 197:
                tok = new TPrj1(startLine + 1, startPos + 1);
                break;

            case 198:
                tok = new TPrj2(startLine + 1, startPos + 1);
                break;

            case 199:
                tok = new TPrj1V2(startLine + 1, startPos + 1);
                break;

            case 200:
                tok = new TPrj2V2(startLine + 1, startPos + 1);
                break;

            case 201:
                tok = new TRan(startLine + 1, startPos + 1);
                break;

            case 202:
                tok = new TRec(startLine + 1, startPos + 1);
                break;

            case 203:
                tok = new TRel(startLine + 1, startPos + 1);
                break;

            case 204:
                tok = new TRev(startLine + 1, startPos + 1);
                break;

            case 205:
                tok = new TSeq(startLine + 1, startPos + 1);
                break;

            case 206:
                tok = new TSeq1(startLine + 1, startPos + 1);
                break;

            case 207:
                tok = new TSize(startLine + 1, startPos + 1);
                break;

            case 208:
                tok = new TSkip(startLine + 1, startPos + 1);
                break;

            case 209:
                tok = new TStruct(startLine + 1, startPos + 1);
                break;

            case 210:
                tok = new TSucc(startLine + 1, startPos + 1);
                break;

            case 211:
                tok = new TTail(startLine + 1, startPos + 1);
                break;

            case 212:
                tok = new TGeneralizedUnion(startLine + 1, startPos + 1);
                break;

            case 213:
                tok = new TEmptySet(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 214:
                tok = new TLeftBrace(startLine + 1, startPos + 1);
                break;

            case 215:
                tok = new TRightBrace(startLine + 1, startPos + 1);
                break;

            case 216:
                tok = new TVerticalBar(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 217:
                tok = new TDoubleVerticalBar(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 218:
                tok = new TMaplet(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 219:
                tok = new TRangeRestriction(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 220:
                tok = new TRangeSubtraction(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 221:
                tok = new TTilde(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 222:
                tok = new TOftype(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 223:
                tok = new TTotalRelation(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 224:
                tok = new TSurjectionRelation(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 225:
                tok = new TTotalSurjectionRelation(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 226:
                tok = new TKwFreetypes(startLine + 1, startPos + 1);
                break;

            case 227:
                // Cases 227 to 232 also move START to NORMAL, so input that begins with one of
                // these keywords is lexed in NORMAL from then on.
                tok = new TKwExpression(startLine + 1, startPos + 1);
                switch(this.state.id()) {
                    case 0: this.state = State.NORMAL; break;
                }
                break;

            case 228:
                tok = new TKwPredicate(startLine + 1, startPos + 1);
                switch(this.state.id()) {
                    case 0: this.state = State.NORMAL; break;
                }
                break;

            case 229:
                tok = new TKwFormula(startLine + 1, startPos + 1);
                switch(this.state.id()) {
                    case 0: this.state = State.NORMAL; break;
                }
                break;

            case 230:
                tok = new TKwSubstitution(startLine + 1, startPos + 1);
                switch(this.state.id()) {
                    case 0: this.state = State.NORMAL; break;
                }
                break;

            case 231:
                tok = new TKwOppattern(startLine + 1, startPos + 1);
                switch(this.state.id()) {
                    case 0: this.state = State.NORMAL; break;
                }
                break;

            case 232:
                tok = new TKwMachineClause(startLine + 1, startPos + 1);
                switch(this.state.id()) {
                    case 0: this.state = State.NORMAL; break;
                }
                break;

            case 233:
                tok = new TTruthPredicate(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 234:
                // An identifier read in START also leaves START; the literal tokens that follow
                // have no switch.
                tok = new TIdentifierLiteral(getText(acceptLength), startLine + 1, startPos + 1);
                switch(this.state.id()) {
                    case 0: this.state = State.NORMAL; break;
                }
                break;

            case 235:
                tok = new TDefLiteralSubstitution(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 236:
                tok = new TDefLiteralPredicate(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            // Numeric literals keep their characters as text and are not converted to values here,
            // so no numeric overflow can arise in the lexer.
            case 237:
                tok = new TIntegerLiteral(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 238:
                tok = new TRealLiteral(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 239:
                tok = new THexLiteral(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 240:
                tok = new TUnderscore(startLine + 1, startPos + 1);
                break;

            // Whitespace never changes mode, so leading whitespace is lexed in START and the next
            // token still starts in START.
            case 241:
                tok = new TWhiteSpace(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            // The keywords from case 242 onwards keep the current mode, like most tokens.
            case 242:
                tok = new TKwRule(startLine + 1, startPos + 1);
                break;

            case 243:
                tok = new TKwSubstitutionOperator(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 244:
                tok = new TKwPredicateOperator(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 245:
                tok = new TKwExpressionOperator(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 246:
                tok = new TKwPredicateAttribute(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 247:
                tok = new TKwAttributeIdentifier(getText(acceptLength), startLine + 1, startPos + 1);
                break;

            case 248:
                tok = new TKwFor(startLine + 1, startPos + 1);
                break;

            case 249:
                tok = new TKwRuleForAll(startLine + 1, startPos + 1);
                break;

            case 250:
                tok = new TKwRuleFail(startLine + 1, startPos + 1);
                break;

            case 251:
                tok = new TKwRuleErrorType(startLine + 1, startPos + 1);
                break;

            case 252:
                tok = new TKwExpect(startLine + 1, startPos + 1);
                break;

            case 253:
                tok = new TKwComputation(startLine + 1, startPos + 1);
                break;

            case 254:
                tok = new TKwDefine(startLine + 1, startPos + 1);
                break;

            case 255:
                tok = new TKwType(startLine + 1, startPos + 1);
                break;

            case 256:
                tok = new TKwValue(startLine + 1, startPos + 1);
                break;

            case 257:
                tok = new TKwBody(startLine + 1, startPos + 1);
                break;

            case 258:
                tok = new TKwDummyValue(startLine + 1, startPos + 1);
                break;

            case 259:
                tok = new TKwOnSuccess(startLine + 1, startPos + 1);
                break;

            case 260:
                tok = new TKwCounterexample(startLine + 1, startPos + 1);
                break;

            case 261:
                tok = new TKwFunction(startLine + 1, startPos + 1);
                break;

            case 262:
                tok = new TKwReferences(startLine + 1, startPos + 1);
                break;

            // Reached only if the accept table holds a token number that this switch has no case
            // for, i.e. when the tables and this code disagree.
            default:
                throw new LexerException("[" + (startLine + 1) + "," + (startPos + 1) + "] Internal lexer error: invalid accept table entry " + acceptToken + ", current text: " + this.text);
        }

        // Unreads every character past the accepted prefix, then rewinds the counters to the
        // snapshot, so the next token starts exactly after this one with correct line, column and
        // cr.
        pushBack(acceptLength);

        // Without this rollback the counters would include the pushed-back characters and shift
        // every later position.
        this.pos = acceptPos;
        this.line = acceptLine;
        this.cr = acceptCr;

        return tok;
    }

    /**
     * Once the reader has returned -1, no further read is attempted until pushback clears eof, so
     * repeated calls at end of input keep returning -1.
     */
    private int getChar() throws IOException {
        if(this.eof) {
            return -1;
        }

        // PushbackReader returns pending pushed-back characters before reading new ones.
        int result = this.in.read();

        if(result == -1) {
            this.eof = true;
        }

        return result;
    }

    /**
     * Returns text[acceptLength..end) to the reader, starting from the last character, because
     * PushbackReader hands back the most recently unread character first. For example, text "abc"
     * with acceptLength 1 unreads 'c' then 'b', so the next read yields 'b'.
     */
    private void pushBack(int acceptLength) throws IOException {
        int length = this.text.length();

        // The loop runs zero times when the whole scanned text was accepted.
        for(int i = length - 1; i >= acceptLength; i--) {
            this.eof = false;
            this.in.unread(this.text.charAt(i));
        }
    }

    /**
     * This method is used to push a Token back to the PushbackReader.
     * For unread line and pos numbers, the position of the primary character of the Token is used.
     * @param tok the Token to push back.
     * @throws IOException on I/O errors during the push.
     */
    protected void unread(Token tok) throws IOException {
        // Pushes the token's full text back and sets line and pos from the token's position, so
        // rescanning reproduces the same coordinates. The cr flag, the mode in state and the token
        // buffer stay as they are.
        final String text = tok.getText();

        int length = text.length();
        // Unread in reverse order so the token's first character is read again first.
        for(int i = length - 1; i >= 0; i--) {
            this.eof = false;
            this.in.unread(text.charAt(i));
        }

        this.pos = tok.getPos() - 1;
        this.line = tok.getLine() - 1;
    }

    /**
     * The accepted prefix of the scanned characters, i.e. the token's text without any look-ahead.
     */
    private String getText(int acceptLength) {
        return this.text.substring(0, acceptLength);
    }
}
