package unnamed;

/**
 * Stand-in: FishCatalog declares an array of these, but no code creates or reads an entry.
 */
final class CatalogEntry {
}
