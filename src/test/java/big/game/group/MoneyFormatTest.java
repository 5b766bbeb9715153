/*
 * Plain JUnit checks of MoneyFormat's static helpers, with no Android runner. They cover account
 * name and phone validation, splitting on a literal separator, card input checked against a spec
 * string, and money shown with a thousands separator.
 */
package big.game.group;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MoneyFormatTest {
	@Test
	public void accountNameIs4To20LettersOrDigits() {
		assertTrue(MoneyFormat.isValidAccountName("abc1"));
		assertTrue(MoneyFormat.isValidAccountName("A2345678901234567890"));
		// The boundaries: 3 and 21 characters fail, while 4 and 20 pass.
		assertFalse(MoneyFormat.isValidAccountName("ab1"));
		assertFalse(MoneyFormat.isValidAccountName("A23456789012345678901"));
		for (String bad : new String[] {"", "ab_cd", "ab cd", "ab@cd", "abcd.", null}) {
			assertFalse(bad, MoneyFormat.isValidAccountName(bad));
		}
	}

	@Test
	public void phoneNumber() {
		assertTrue(MoneyFormat.isPhoneNumber("0912345678"));
		assertTrue(MoneyFormat.isPhoneNumber("+84912345678"));
		// A plus sign is accepted only as the first character, so "84+912345678" fails, as do
		// short numbers and numbers containing letters.
		for (String bad : new String[] {"", "09123", "09123a5678", "84+912345678", null}) {
			assertFalse(bad, MoneyFormat.isPhoneNumber(bad));
		}
	}

	@Test
	public void splitOnALiteralSeparatorKeepsEveryPart() {
		assertArrayEquals(new String[] {"Mã thẻ", "Số seri"}, MoneyFormat.split("Mã thẻ|Số seri", "|"));
		// Empty parts are kept, including a trailing one, unlike String.split, which drops
		// trailing empty strings.
		assertArrayEquals(new String[] {"a", "", "b", ""}, MoneyFormat.split("a||b|", "|"));
		// The separator is matched literally rather than as a regex, so "." splits only at the
		// dot.
		assertArrayEquals(new String[] {"1", "2"}, MoneyFormat.split("1.2", "."));
		// A separator of several characters is matched as a whole, so the single ";" stays inside
		// "b;c".
		assertArrayEquals(new String[] {"a", "b;c"}, MoneyFormat.split("a;;b;c", ";;"));
		assertArrayEquals(new String[] {"abc"}, MoneyFormat.split("abc", "|"));
	}

	@Test
	public void cardInputMatchesItsTypeAndLength() {
		// For the spec "2;12;15", the cases show that only digits are accepted and the length must
		// be 12 to 15; 11 digits, 16 digits or a letter fail.
		assertTrue(MoneyFormat.isValidCardTextInput("2;12;15", "123456789012"));
		assertTrue(MoneyFormat.isValidCardTextInput("2;12;15", "123456789012345"));
		assertFalse(MoneyFormat.isValidCardTextInput("2;12;15", "12345678901"));
		assertFalse(MoneyFormat.isValidCardTextInput("2;12;15", "1234567890123456"));
		assertFalse(MoneyFormat.isValidCardTextInput("2;12;15", "12345678901a"));
		// Under the spec "1;3;5", letters pass but the length must still be at least 3.
		assertTrue(MoneyFormat.isValidCardTextInput("1;3;5", "ab1"));
		assertFalse(MoneyFormat.isValidCardTextInput("1;3;5", "ab"));
		// A spec with no length part checks only the characters, so "0123" passes and the dash in
		// "01-23" fails.
		assertTrue(MoneyFormat.isValidCardTextInput("2", "0123"));
		assertFalse(MoneyFormat.isValidCardTextInput("2", "01-23"));
	}

	@Test
	public void displayAmountGroupsThreeDigits() {
		assertEquals("0", MoneyFormat.getDisplayAmount(0, '.'));
		assertEquals("999", MoneyFormat.getDisplayAmount(999, '.'));
		assertEquals("1.000", MoneyFormat.getDisplayAmount(1000, '.'));
		assertEquals("1.000.000", MoneyFormat.getDisplayAmount(1000000, '.'));
		assertEquals("12,345,678", MoneyFormat.getDisplayAmount(12345678, ','));
		// The minus sign stays in front of the grouped digits.
		assertEquals("-100.500", MoneyFormat.getDisplayAmount(-100500, '.'));
	}
}
