package widgets;

// A cell of an ItemList that remembers whether it is the chosen one.
public class ListItem extends ListCell {
	public boolean selected;

	public void cancelMove() {
		resetState();
	}
}
