/*
 * Selects which app store the rating dialog's positive button opens.
 */
package unnamed;

public enum StoreType {
    GOOGLEPLAY, AMAZON
}
