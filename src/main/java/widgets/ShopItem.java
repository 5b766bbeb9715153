package widgets;

// Marks a shop entry (GameItemCell is one).
public interface ShopItem {
}
