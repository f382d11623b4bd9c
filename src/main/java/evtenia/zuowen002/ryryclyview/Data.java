/*
 * An empty class with no fields, methods or constructors beyond the default.
 */
package evtenia.zuowen002.ryryclyview;

public class Data {
}
