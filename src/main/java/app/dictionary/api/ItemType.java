package app.dictionary.api;

/**
 * Item kinds; the ordinal is what Item.getType returns.
 */
public enum ItemType {
    /**
     * Reordering or inserting constants changes every item's type value.
     */
    WORD,
    EXAMPLE,
    REASON,
    ADS,
    WORD_QUERY
}
