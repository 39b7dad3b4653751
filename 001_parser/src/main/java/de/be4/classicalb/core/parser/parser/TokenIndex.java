/*
 * Gives each token node class handled here a distinct integer from 0 through 257, in the order the
 * case methods are written, with EOF last. A caller applies a token node to an instance, which
 * selects the case method for that node's class, and that method writes its number into the single
 * shared field index. Nothing else is kept or computed. Every matching call overwrites index, so
 * the caller must read it after each apply and before applying the next token.
 */
package de.be4.classicalb.core.parser.parser;

import de.be4.classicalb.core.parser.analysis.AnalysisAdapter;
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
import de.be4.classicalb.core.parser.node.TUses;
import de.be4.classicalb.core.parser.node.TValue;
import de.be4.classicalb.core.parser.node.TVar;
import de.be4.classicalb.core.parser.node.TVariables;
import de.be4.classicalb.core.parser.node.TVariant;
import de.be4.classicalb.core.parser.node.TVerticalBar;
import de.be4.classicalb.core.parser.node.TWhen;
import de.be4.classicalb.core.parser.node.TWhere;
import de.be4.classicalb.core.parser.node.TWhile;

/**
 * Package-private, so only classes in de.be4.classicalb.core.parser.parser can create or read it.
 * Each of its 258 case methods ignores its node argument and does one assignment. The result
 * therefore depends only on which method the dispatch picks, never on the token's text or
 * position. The methods hold no other state, so one instance can be reused across a whole token
 * stream as long as each result is read before the next apply.
 */
class TokenIndex extends AnalysisAdapter {

        /**
         * Holds the number set by the most recent matching case method; no method here reads it or
         * resets it. Before any case runs it holds the Java default 0, which is also the value
         * caseTShebang stores. A caller therefore cannot tell from the value alone whether a
         * TShebang was seen or nothing has matched yet. Package-private access lets same-package
         * callers read it directly without a getter.
         */
        int index;

        /**
         * Opens the numbering at 0. For example, applying a TShebang and then a TPragmaEnd leaves
         * index at 1, since the second call replaces the first value rather than adding to it.
         */
        public void caseTShebang(TShebang node)
        {
            this.index = 0;
        }

        /**
         * Indices 1 through 10 form one unbroken run for the TPragma classes, from TPragmaEnd up
         * to TPragmaIdOrString. Inserting a new case inside this run, or anywhere before EOF,
         * would shift every later number by one, so any code that compares index with these
         * constants would have to change in step.
         */
        public void caseTPragmaEnd(TPragmaEnd node)
        {
            this.index = 1;
        }

        public void caseTPragmaGenerated(TPragmaGenerated node)
        {
            this.index = 2;
        }

        public void caseTPragmaSymbolic(TPragmaSymbolic node)
        {
            this.index = 3;
        }

        public void caseTPragmaLabel(TPragmaLabel node)
        {
            this.index = 4;
        }

        public void caseTPragmaFile(TPragmaFile node)
        {
            this.index = 5;
        }

        public void caseTPragmaPackage(TPragmaPackage node)
        {
            this.index = 6;
        }

        public void caseTPragmaDescription(TPragmaDescription node)
        {
            this.index = 7;
        }

        public void caseTPragmaImportPackage(TPragmaImportPackage node)
        {
            this.index = 8;
        }

        public void caseTPragmaFreeText(TPragmaFreeText node)
        {
            this.index = 9;
        }

        public void caseTPragmaIdOrString(TPragmaIdOrString node)
        {
            this.index = 10;
        }

        public void caseTStar(TStar node)
        {
            this.index = 11;
        }

        /**
         * The multiline string classes take 12, 13 and 14 in the order start, end, content, so
         * TMultilineStringEnd has a lower number than TMultilineStringContent; code that relies on
         * these values must not assume content is numbered before end.
         */
        public void caseTMultilineStringStart(TMultilineStringStart node)
        {
            this.index = 12;
        }

        public void caseTMultilineStringEnd(TMultilineStringEnd node)
        {
            this.index = 13;
        }

        public void caseTMultilineStringContent(TMultilineStringContent node)
        {
            this.index = 14;
        }

        /**
         * The template classes repeat the same start, end, content pattern three numbers higher,
         * at 15, 16 and 17, matching 12, 13 and 14 of the string classes one for one.
         */
        public void caseTMultilineTemplateStart(TMultilineTemplateStart node)
        {
            this.index = 15;
        }

        public void caseTMultilineTemplateEnd(TMultilineTemplateEnd node)
        {
            this.index = 16;
        }

        public void caseTMultilineTemplateContent(TMultilineTemplateContent node)
        {
            this.index = 17;
        }

        /**
         * TStringLiteral gets 18, right after the template run, and is the last of the
         * string-named values before the run that starts at TForAny.
         */
        public void caseTStringLiteral(TStringLiteral node)
        {
            this.index = 18;
        }

        /**
         * Starting here, TForAny, TExists, TBPrime, TLambda and TConjunction take consecutive
         * values 19 to 23; for instance, a TLambda token leaves index at 22.
         */
        public void caseTForAny(TForAny node)
        {
            this.index = 19;
        }

        public void caseTExists(TExists node)
        {
            this.index = 20;
        }

        public void caseTBPrime(TBPrime node)
        {
            this.index = 21;
        }

        public void caseTLambda(TLambda node)
        {
            this.index = 22;
        }

        public void caseTConjunction(TConjunction node)
        {
            this.index = 23;
        }

        /**
         * TIllegalUnicodeSymbol gets an ordinary number, 24, like any other class here; the method
         * does not reject or flag the token, it only records its index.
         */
        public void caseTIllegalUnicodeSymbol(TIllegalUnicodeSymbol node)
        {
            this.index = 24;
        }

        public void caseTSingleQuotation(TSingleQuotation node)
        {
            this.index = 25;
        }

        /**
         * TLeftPar and TRightPar are adjacent at 26 and 27, so the closing class is one more than
         * the opening class; the bracket pair at 162 and 163 and the brace pair at 209 and 210
         * follow the same pattern.
         */
        public void caseTLeftPar(TLeftPar node)
        {
            this.index = 26;
        }

        public void caseTRightPar(TRightPar node)
        {
            this.index = 27;
        }

        /**
         * TProduct at 28, TCartesianProduct at 29, TPowerOf at 30 and TPlus at 31 each have their
         * own method and their own value, so one token never yields two numbers.
         */
        public void caseTProduct(TProduct node)
        {
            this.index = 28;
        }

        public void caseTCartesianProduct(TCartesianProduct node)
        {
            this.index = 29;
        }

        public void caseTPowerOf(TPowerOf node)
        {
            this.index = 30;
        }

        public void caseTPlus(TPlus node)
        {
            this.index = 31;
        }

        /**
         * TPartialFunction and TPartialSurjection at 32 and 33 are separated from TTotalFunction
         * and TTotalSurjection at 36 and 37 by TComma and TMinus. A range test from 32 to 37 would
         * therefore also catch TComma and TMinus.
         */
        public void caseTPartialFunction(TPartialFunction node)
        {
            this.index = 32;
        }

        public void caseTPartialSurjection(TPartialSurjection node)
        {
            this.index = 33;
        }

        public void caseTComma(TComma node)
        {
            this.index = 34;
        }

        /**
         * TMinus at 35 directly follows TComma at 34; a TComma token followed by a TMinus token
         * moves index from 34 to 35.
         */
        public void caseTMinus(TMinus node)
        {
            this.index = 35;
        }

        public void caseTTotalFunction(TTotalFunction node)
        {
            this.index = 36;
        }

        public void caseTTotalSurjection(TTotalSurjection node)
        {
            this.index = 37;
        }

        public void caseTInsertStartSequence(TInsertStartSequence node)
        {
            this.index = 38;
        }

        /**
         * TDot, TDot2 and TInterval take 39, 40 and 41; the digit in the name TDot2 plays no part
         * in its number, which comes only from its position.
         */
        public void caseTDot(TDot node)
        {
            this.index = 39;
        }

        public void caseTDot2(TDot2 node)
        {
            this.index = 40;
        }

        public void caseTInterval(TInterval node)
        {
            this.index = 41;
        }

        public void caseTDivision(TDivision node)
        {
            this.index = 42;
        }

        public void caseTFinite(TFinite node)
        {
            this.index = 43;
        }

        public void caseTPartition(TPartition node)
        {
            this.index = 44;
        }

        /**
         * TNotBelonging through TNotEqual occupy 45 to 48, while TNotSupersetStrict, TNotSuperset
         * and TNotContainsElement sit later at 67, 68 and 70, so names beginning with Not do not
         * form one contiguous block.
         */
        public void caseTNotBelonging(TNotBelonging node)
        {
            this.index = 45;
        }

        public void caseTNonInclusion(TNonInclusion node)
        {
            this.index = 46;
        }

        public void caseTStrictNonInclusion(TStrictNonInclusion node)
        {
            this.index = 47;
        }

        public void caseTNotEqual(TNotEqual node)
        {
            this.index = 48;
        }

        public void caseTSetSubtraction(TSetSubtraction node)
        {
            this.index = 49;
        }

        public void caseTIntersection(TIntersection node)
        {
            this.index = 50;
        }

        /**
         * TRestrictHeadSequence is 51, far from TRestrictTailSequence at 165 and from
         * TInsertEndSequence at 61, so the Sequence-named classes are scattered across the
         * numbering.
         */
        public void caseTRestrictHeadSequence(TRestrictHeadSequence node)
        {
            this.index = 51;
        }

        public void caseTElementOf(TElementOf node)
        {
            this.index = 52;
        }

        public void caseTDoubleColon(TDoubleColon node)
        {
            this.index = 53;
        }

        public void caseTAssign(TAssign node)
        {
            this.index = 54;
        }

        public void caseTSemicolon(TSemicolon node)
        {
            this.index = 55;
        }

        /**
         * From TLess at 56 through TSetRelation at 60 the values rise by one per method.
         * TLessGreater at 58 is its own class with its own value, separate from TLess at 56 and
         * TGreater at 78.
         */
        public void caseTLess(TLess node)
        {
            this.index = 56;
        }

        public void caseTRing(TRing node)
        {
            this.index = 57;
        }

        public void caseTLessGreater(TLessGreater node)
        {
            this.index = 58;
        }

        public void caseTOverwriteRelation(TOverwriteRelation node)
        {
            this.index = 59;
        }

        public void caseTSetRelation(TSetRelation node)
        {
            this.index = 60;
        }

        public void caseTInsertEndSequence(TInsertEndSequence node)
        {
            this.index = 61;
        }

        /**
         * TOutputParameters gets 62 and sits among the neighbouring Relation and Sequence classes;
         * only its position decides the value.
         */
        public void caseTOutputParameters(TOutputParameters node)
        {
            this.index = 62;
        }

        public void caseTInclusion(TInclusion node)
        {
            this.index = 63;
        }

        public void caseTStrictInclusion(TStrictInclusion node)
        {
            this.index = 64;
        }

        /**
         * TSuperset at 65 and TSupersetStrict at 66 follow TInclusion at 63 and TStrictInclusion
         * at 64. The two Not variants then come at 67 and 68 with the strict one first, the
         * reverse of the order used for the positive pair.
         */
        public void caseTSuperset(TSuperset node)
        {
            this.index = 65;
        }

        public void caseTSupersetStrict(TSupersetStrict node)
        {
            this.index = 66;
        }

        public void caseTNotSupersetStrict(TNotSupersetStrict node)
        {
            this.index = 67;
        }

        public void caseTNotSuperset(TNotSuperset node)
        {
            this.index = 68;
        }

        public void caseTContainsElement(TContainsElement node)
        {
            this.index = 69;
        }

        public void caseTNotContainsElement(TNotContainsElement node)
        {
            this.index = 70;
        }

        /**
         * TDomainSubtraction at 71 and TDomainRestriction at 74 are separated by TLessEqual and
         * TEquivalence, so the two Domain classes are not adjacent, unlike the Range pair at 214
         * and 215.
         */
        public void caseTDomainSubtraction(TDomainSubtraction node)
        {
            this.index = 71;
        }

        public void caseTLessEqual(TLessEqual node)
        {
            this.index = 72;
        }

        public void caseTEquivalence(TEquivalence node)
        {
            this.index = 73;
        }

        public void caseTDomainRestriction(TDomainRestriction node)
        {
            this.index = 74;
        }

        /**
         * TEqual at 75 and TDoubleEqual at 76 are separate classes with separate values; a
         * TDoubleEqual token gives 76, never 75.
         */
        public void caseTEqual(TEqual node)
        {
            this.index = 75;
        }

        public void caseTDoubleEqual(TDoubleEqual node)
        {
            this.index = 76;
        }

        public void caseTImplies(TImplies node)
        {
            this.index = 77;
        }

        public void caseTGreater(TGreater node)
        {
            this.index = 78;
        }

        /**
         * TPartialInjection, TTotalInjection, TPartialBijection and TTotalBijection take 79 to 82,
         * alternating Partial and Total. TDirectProduct at 83 and TGreaterEqual at 84 come just
         * before TAbstractConstants at 85.
         */
        public void caseTPartialInjection(TPartialInjection node)
        {
            this.index = 79;
        }

        public void caseTTotalInjection(TTotalInjection node)
        {
            this.index = 80;
        }

        public void caseTPartialBijection(TPartialBijection node)
        {
            this.index = 81;
        }

        public void caseTTotalBijection(TTotalBijection node)
        {
            this.index = 82;
        }

        public void caseTDirectProduct(TDirectProduct node)
        {
            this.index = 83;
        }

        public void caseTGreaterEqual(TGreaterEqual node)
        {
            this.index = 84;
        }

        /**
         * From 85 onward the order is near alphabetical for a stretch: TAbstractConstants,
         * TAbstractVariables, TAny, TAssert, TAssertions, TBe, TBegin, TBool. TBfalse at 93 comes
         * after TBool at 92, so the order cannot be rebuilt by sorting the class names.
         */
        public void caseTAbstractConstants(TAbstractConstants node)
        {
            this.index = 85;
        }

        public void caseTAbstractVariables(TAbstractVariables node)
        {
            this.index = 86;
        }

        public void caseTAny(TAny node)
        {
            this.index = 87;
        }

        public void caseTAssert(TAssert node)
        {
            this.index = 88;
        }

        public void caseTAssertions(TAssertions node)
        {
            this.index = 89;
        }

        public void caseTBe(TBe node)
        {
            this.index = 90;
        }

        public void caseTBegin(TBegin node)
        {
            this.index = 91;
        }

        public void caseTBool(TBool node)
        {
            this.index = 92;
        }

        public void caseTBfalse(TBfalse node)
        {
            this.index = 93;
        }

        public void caseTCase(TCase node)
        {
            this.index = 94;
        }

        public void caseTChoice(TChoice node)
        {
            this.index = 95;
        }

        public void caseTConcreteConstants(TConcreteConstants node)
        {
            this.index = 96;
        }

        public void caseTConcreteVariables(TConcreteVariables node)
        {
            this.index = 97;
        }

        /**
         * TConstants at 98 comes after TConcreteConstants and TConcreteVariables at 96 and 97 and
         * before TConstraints at 99. A TConstants token therefore gives 98 even though
         * TConcreteConstants shares part of its name.
         */
        public void caseTConstants(TConstants node)
        {
            this.index = 98;
        }

        public void caseTConstraints(TConstraints node)
        {
            this.index = 99;
        }

        public void caseTDefinitions(TDefinitions node)
        {
            this.index = 100;
        }

        public void caseTExpressions(TExpressions node)
        {
            this.index = 101;
        }

        public void caseTPredicates(TPredicates node)
        {
            this.index = 102;
        }

        /**
         * TDo at 103 follows TPredicates at 102, which in turn sits with TExpressions at 101 right
         * after TDefinitions at 100, breaking the alphabetical run again.
         */
        public void caseTDo(TDo node)
        {
            this.index = 103;
        }

        public void caseTEither(TEither node)
        {
            this.index = 104;
        }

        public void caseTElse(TElse node)
        {
            this.index = 105;
        }

        public void caseTElsif(TElsif node)
        {
            this.index = 106;
        }

        public void caseTEnd(TEnd node)
        {
            this.index = 107;
        }

        public void caseTExtends(TExtends node)
        {
            this.index = 108;
        }

        public void caseTFalse(TFalse node)
        {
            this.index = 109;
        }

        /**
         * TFin and TFin1 take 110 and 111. As with TNat1, TPow1, TSeq1 and TIseq1, the trailing 1
         * in a class name never enters the value, which comes only from position.
         */
        public void caseTFin(TFin node)
        {
            this.index = 110;
        }

        public void caseTFin1(TFin1 node)
        {
            this.index = 111;
        }

        public void caseTIf(TIf node)
        {
            this.index = 112;
        }

        public void caseTImplementation(TImplementation node)
        {
            this.index = 113;
        }

        public void caseTImports(TImports node)
        {
            this.index = 114;
        }

        public void caseTIn(TIn node)
        {
            this.index = 115;
        }

        public void caseTIncludes(TIncludes node)
        {
            this.index = 116;
        }

        public void caseTInitialisation(TInitialisation node)
        {
            this.index = 117;
        }

        /**
         * TInt at 118, TInteger at 119, TReal at 120 and TFloat at 121 are four separate values.
         * TQuantifiedInter at 122 then sits before TInvariant, away from TQuantifiedUnion at 153
         * and TGeneralizedInter at 180.
         */
        public void caseTInt(TInt node)
        {
            this.index = 118;
        }

        public void caseTInteger(TInteger node)
        {
            this.index = 119;
        }

        public void caseTReal(TReal node)
        {
            this.index = 120;
        }

        public void caseTFloat(TFloat node)
        {
            this.index = 121;
        }

        public void caseTQuantifiedInter(TQuantifiedInter node)
        {
            this.index = 122;
        }

        public void caseTInvariant(TInvariant node)
        {
            this.index = 123;
        }

        public void caseTLet(TLet node)
        {
            this.index = 124;
        }

        public void caseTLocalOperations(TLocalOperations node)
        {
            this.index = 125;
        }

        /**
         * TMachine, TModel and TSystem take 126, 127 and 128 in that order; a test against the
         * range 126 to 128 matches exactly these three classes.
         */
        public void caseTMachine(TMachine node)
        {
            this.index = 126;
        }

        public void caseTModel(TModel node)
        {
            this.index = 127;
        }

        public void caseTSystem(TSystem node)
        {
            this.index = 128;
        }

        /**
         * TMaxInt at 129 precedes TMinInt at 130, while TMax and TMin sit much later at 185 and
         * 186, so the Int suffix does not group them.
         */
        public void caseTMaxInt(TMaxInt node)
        {
            this.index = 129;
        }

        public void caseTMinInt(TMinInt node)
        {
            this.index = 130;
        }

        /**
         * TNat, TNat1, TNatural and TNatural1 run from 131 to 134, and TOf follows directly at
         * 135.
         */
        public void caseTNat(TNat node)
        {
            this.index = 131;
        }

        public void caseTNat1(TNat1 node)
        {
            this.index = 132;
        }

        public void caseTNatural(TNatural node)
        {
            this.index = 133;
        }

        public void caseTNatural1(TNatural1 node)
        {
            this.index = 134;
        }

        public void caseTOf(TOf node)
        {
            this.index = 135;
        }

        public void caseTOperations(TOperations node)
        {
            this.index = 136;
        }

        public void caseTOr(TOr node)
        {
            this.index = 137;
        }

        public void caseTPi(TPi node)
        {
            this.index = 138;
        }

        public void caseTPow(TPow node)
        {
            this.index = 139;
        }

        public void caseTPow1(TPow1 node)
        {
            this.index = 140;
        }

        /**
         * TPre at 141 through TSelect at 147 continue the near-alphabetical run, with TRefines at
         * 144 placed before TRefinement at 145.
         */
        public void caseTPre(TPre node)
        {
            this.index = 141;
        }

        public void caseTPromotes(TPromotes node)
        {
            this.index = 142;
        }

        public void caseTProperties(TProperties node)
        {
            this.index = 143;
        }

        public void caseTRefines(TRefines node)
        {
            this.index = 144;
        }

        public void caseTRefinement(TRefinement node)
        {
            this.index = 145;
        }

        public void caseTSees(TSees node)
        {
            this.index = 146;
        }

        public void caseTSelect(TSelect node)
        {
            this.index = 147;
        }

        public void caseTSets(TSets node)
        {
            this.index = 148;
        }

        public void caseTSigma(TSigma node)
        {
            this.index = 149;
        }

        /**
         * TString at 150 is a different class from TStringLiteral at 18; a TStringLiteral token
         * yields 18, not 150.
         */
        public void caseTString(TString node)
        {
            this.index = 150;
        }

        public void caseTThen(TThen node)
        {
            this.index = 151;
        }

        public void caseTTrue(TTrue node)
        {
            this.index = 152;
        }

        public void caseTQuantifiedUnion(TQuantifiedUnion node)
        {
            this.index = 153;
        }

        public void caseTUses(TUses node)
        {
            this.index = 154;
        }

        public void caseTValue(TValue node)
        {
            this.index = 155;
        }

        public void caseTVar(TVar node)
        {
            this.index = 156;
        }

        public void caseTVariant(TVariant node)
        {
            this.index = 157;
        }

        public void caseTVariables(TVariables node)
        {
            this.index = 158;
        }

        public void caseTWhen(TWhen node)
        {
            this.index = 159;
        }

        public void caseTWhere(TWhere node)
        {
            this.index = 160;
        }

        public void caseTWhile(TWhile node)
        {
            this.index = 161;
        }

        /**
         * TLeftBracket and TRightBracket at 162 and 163 follow TWhile at 161, so the bracket pair
         * is far from the parenthesis pair at 26 and 27; TUnion follows at 164.
         */
        public void caseTLeftBracket(TLeftBracket node)
        {
            this.index = 162;
        }

        public void caseTRightBracket(TRightBracket node)
        {
            this.index = 163;
        }

        public void caseTUnion(TUnion node)
        {
            this.index = 164;
        }

        public void caseTRestrictTailSequence(TRestrictTailSequence node)
        {
            this.index = 165;
        }

        public void caseTConcatSequence(TConcatSequence node)
        {
            this.index = 166;
        }

        /**
         * From TBoolCast at 167 another near-alphabetical stretch begins: TCard, TConvertIntFloor,
         * TConvertIntCeiling, TConvertReal. Here Floor at 169 comes before Ceiling at 170.
         */
        public void caseTBoolCast(TBoolCast node)
        {
            this.index = 167;
        }

        public void caseTCard(TCard node)
        {
            this.index = 168;
        }

        public void caseTConvertIntFloor(TConvertIntFloor node)
        {
            this.index = 169;
        }

        public void caseTConvertIntCeiling(TConvertIntCeiling node)
        {
            this.index = 170;
        }

        public void caseTConvertReal(TConvertReal node)
        {
            this.index = 171;
        }

        /**
         * TClosure at 172 and TClosure1 at 173 are adjacent, so a TClosure1 token gives 173.
         */
        public void caseTClosure(TClosure node)
        {
            this.index = 172;
        }

        public void caseTClosure1(TClosure1 node)
        {
            this.index = 173;
        }

        public void caseTConc(TConc node)
        {
            this.index = 174;
        }

        public void caseTDom(TDom node)
        {
            this.index = 175;
        }

        public void caseTFirst(TFirst node)
        {
            this.index = 176;
        }

        public void caseTFnc(TFnc node)
        {
            this.index = 177;
        }

        public void caseTFront(TFront node)
        {
            this.index = 178;
        }

        /**
         * TId at 179 lies in this stretch between TFront and TGeneralizedInter. TIdentifierLiteral
         * has its own method, with the value 229.
         */
        public void caseTId(TId node)
        {
            this.index = 179;
        }

        public void caseTGeneralizedInter(TGeneralizedInter node)
        {
            this.index = 180;
        }

        public void caseTIseq(TIseq node)
        {
            this.index = 181;
        }

        public void caseTIseq1(TIseq1 node)
        {
            this.index = 182;
        }

        public void caseTIterate(TIterate node)
        {
            this.index = 183;
        }

        public void caseTLast(TLast node)
        {
            this.index = 184;
        }

        public void caseTMax(TMax node)
        {
            this.index = 185;
        }

        public void caseTMin(TMin node)
        {
            this.index = 186;
        }

        public void caseTMod(TMod node)
        {
            this.index = 187;
        }

        /**
         * TNot at 188 and TLogicalOr at 189 sit between TMod and TPerm, while TOr has 137 and
         * TConjunction 23, so these names are spread over three places in the numbering.
         */
        public void caseTNot(TNot node)
        {
            this.index = 188;
        }

        public void caseTLogicalOr(TLogicalOr node)
        {
            this.index = 189;
        }

        public void caseTPerm(TPerm node)
        {
            this.index = 190;
        }

        public void caseTPred(TPred node)
        {
            this.index = 191;
        }

        /**
         * TPrj1 and TPrj2 take 192 and 193, and TPrj1V2 and TPrj2V2 follow at 194 and 195. Each V2
         * class is therefore exactly two more than its counterpart: 192 to 194 and 193 to 195.
         */
        public void caseTPrj1(TPrj1 node)
        {
            this.index = 192;
        }

        public void caseTPrj2(TPrj2 node)
        {
            this.index = 193;
        }

        public void caseTPrj1V2(TPrj1V2 node)
        {
            this.index = 194;
        }

        public void caseTPrj2V2(TPrj2V2 node)
        {
            this.index = 195;
        }

        public void caseTRan(TRan node)
        {
            this.index = 196;
        }

        public void caseTRec(TRec node)
        {
            this.index = 197;
        }

        public void caseTRel(TRel node)
        {
            this.index = 198;
        }

        public void caseTRev(TRev node)
        {
            this.index = 199;
        }

        /**
         * TSeq at 200 and TSeq1 at 201 follow TRev at 199; TSize, TSkip, TStruct, TSucc and TTail
         * then continue up to 206.
         */
        public void caseTSeq(TSeq node)
        {
            this.index = 200;
        }

        public void caseTSeq1(TSeq1 node)
        {
            this.index = 201;
        }

        public void caseTSize(TSize node)
        {
            this.index = 202;
        }

        public void caseTSkip(TSkip node)
        {
            this.index = 203;
        }

        public void caseTStruct(TStruct node)
        {
            this.index = 204;
        }

        public void caseTSucc(TSucc node)
        {
            this.index = 205;
        }

        public void caseTTail(TTail node)
        {
            this.index = 206;
        }

        /**
         * TGeneralizedUnion at 207 comes right after TTail, far from TGeneralizedInter at 180, and
         * TEmptySet follows at 208.
         */
        public void caseTGeneralizedUnion(TGeneralizedUnion node)
        {
            this.index = 207;
        }

        public void caseTEmptySet(TEmptySet node)
        {
            this.index = 208;
        }

        public void caseTLeftBrace(TLeftBrace node)
        {
            this.index = 209;
        }

        public void caseTRightBrace(TRightBrace node)
        {
            this.index = 210;
        }

        /**
         * TVerticalBar at 211 and TDoubleVerticalBar at 212 are separate classes with separate
         * values, and TMaplet follows at 213.
         */
        public void caseTVerticalBar(TVerticalBar node)
        {
            this.index = 211;
        }

        public void caseTDoubleVerticalBar(TDoubleVerticalBar node)
        {
            this.index = 212;
        }

        public void caseTMaplet(TMaplet node)
        {
            this.index = 213;
        }

        /**
         * TRangeRestriction and TRangeSubtraction are adjacent at 214 and 215, with Restriction
         * first. For the Domain pair, Subtraction has the lower number, 71 against 74.
         */
        public void caseTRangeRestriction(TRangeRestriction node)
        {
            this.index = 214;
        }

        public void caseTRangeSubtraction(TRangeSubtraction node)
        {
            this.index = 215;
        }

        public void caseTTilde(TTilde node)
        {
            this.index = 216;
        }

        /**
         * TOftype at 217 follows TTilde at 216. TTotalRelation, TSurjectionRelation and
         * TTotalSurjectionRelation then take 218 to 220.
         */
        public void caseTOftype(TOftype node)
        {
            this.index = 217;
        }

        public void caseTTotalRelation(TTotalRelation node)
        {
            this.index = 218;
        }

        public void caseTSurjectionRelation(TSurjectionRelation node)
        {
            this.index = 219;
        }

        public void caseTTotalSurjectionRelation(TTotalSurjectionRelation node)
        {
            this.index = 220;
        }

        /**
         * From TKwFreetypes at 221 the TKw classes take most of the values up to 256.
         * TTruthPredicate, the literal classes and TUnderscore interrupt them at 228 to 235, so
         * the TKw names form two runs, 221 to 227 and 236 to 256.
         */
        public void caseTKwFreetypes(TKwFreetypes node)
        {
            this.index = 221;
        }

        public void caseTKwExpression(TKwExpression node)
        {
            this.index = 222;
        }

        public void caseTKwPredicate(TKwPredicate node)
        {
            this.index = 223;
        }

        public void caseTKwFormula(TKwFormula node)
        {
            this.index = 224;
        }

        public void caseTKwSubstitution(TKwSubstitution node)
        {
            this.index = 225;
        }

        public void caseTKwOppattern(TKwOppattern node)
        {
            this.index = 226;
        }

        public void caseTKwMachineClause(TKwMachineClause node)
        {
            this.index = 227;
        }

        /**
         * TTruthPredicate at 228 sits between TKwMachineClause at 227 and TIdentifierLiteral at
         * 229, ending the first TKw run.
         */
        public void caseTTruthPredicate(TTruthPredicate node)
        {
            this.index = 228;
        }

        public void caseTIdentifierLiteral(TIdentifierLiteral node)
        {
            this.index = 229;
        }

        public void caseTDefLiteralSubstitution(TDefLiteralSubstitution node)
        {
            this.index = 230;
        }

        public void caseTDefLiteralPredicate(TDefLiteralPredicate node)
        {
            this.index = 231;
        }

        /**
         * TIntegerLiteral, TRealLiteral and THexLiteral take 232, 233 and 234; a THexLiteral token
         * gives 234, distinct from TIntegerLiteral's 232.
         */
        public void caseTIntegerLiteral(TIntegerLiteral node)
        {
            this.index = 232;
        }

        public void caseTRealLiteral(TRealLiteral node)
        {
            this.index = 233;
        }

        public void caseTHexLiteral(THexLiteral node)
        {
            this.index = 234;
        }

        public void caseTUnderscore(TUnderscore node)
        {
            this.index = 235;
        }

        /**
         * TKwRule at 236 opens the second TKw run, which ends at TKwReferences with 256.
         */
        public void caseTKwRule(TKwRule node)
        {
            this.index = 236;
        }

        public void caseTKwSubstitutionOperator(TKwSubstitutionOperator node)
        {
            this.index = 237;
        }

        public void caseTKwPredicateOperator(TKwPredicateOperator node)
        {
            this.index = 238;
        }

        public void caseTKwExpressionOperator(TKwExpressionOperator node)
        {
            this.index = 239;
        }

        public void caseTKwPredicateAttribute(TKwPredicateAttribute node)
        {
            this.index = 240;
        }

        public void caseTKwAttributeIdentifier(TKwAttributeIdentifier node)
        {
            this.index = 241;
        }

        public void caseTKwFor(TKwFor node)
        {
            this.index = 242;
        }

        public void caseTKwRuleForAll(TKwRuleForAll node)
        {
            this.index = 243;
        }

        public void caseTKwRuleFail(TKwRuleFail node)
        {
            this.index = 244;
        }

        public void caseTKwRuleErrorType(TKwRuleErrorType node)
        {
            this.index = 245;
        }

        /**
         * TKwExpect at 246 and TKwComputation at 247 continue the second run one step at a time.
         */
        public void caseTKwExpect(TKwExpect node)
        {
            this.index = 246;
        }

        public void caseTKwComputation(TKwComputation node)
        {
            this.index = 247;
        }

        public void caseTKwDefine(TKwDefine node)
        {
            this.index = 248;
        }

        public void caseTKwType(TKwType node)
        {
            this.index = 249;
        }

        public void caseTKwValue(TKwValue node)
        {
            this.index = 250;
        }

        public void caseTKwBody(TKwBody node)
        {
            this.index = 251;
        }

        /**
         * TKwDummyValue at 252 follows TKwBody at 251, with TKwOnSuccess and TKwCounterexample
         * next at 253 and 254.
         */
        public void caseTKwDummyValue(TKwDummyValue node)
        {
            this.index = 252;
        }

        public void caseTKwOnSuccess(TKwOnSuccess node)
        {
            this.index = 253;
        }

        public void caseTKwCounterexample(TKwCounterexample node)
        {
            this.index = 254;
        }

        /**
         * TKwFunction gets 255, and TKwReferences gets 256, the largest value any class except EOF
         * receives here.
         */
        public void caseTKwFunction(TKwFunction node)
        {
            this.index = 255;
        }

        public void caseTKwReferences(TKwReferences node)
        {
            this.index = 256;
        }

        /**
         * EOF takes 257, the top of the range, so the values in use are 0 through 257, 258 in all,
         * one per case method. A caller sizing a table by these numbers needs 258 entries. Adding
         * a case anywhere, before or after EOF, raises that count to 259.
         */
        public void caseEOF(EOF node)
        {
            this.index = 257;
        }


}
