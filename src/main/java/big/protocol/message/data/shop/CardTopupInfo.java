package big.protocol.message.data.shop;

// A card top-up kind: inputTitles and inputTypes hold one "|"-separated part per input field.
public class CardTopupInfo {
	public int id;
	public String name = "";
	public String inputTitles = "";
	public String inputTypes = "";
	public int validationMode;
}
