/*
 * Holds two constant string tables for scenery: spriteNames, nine layer image names, and
 * spriteTable, whose rows describe placeable objects.
 */
package unnamed;

/**
 * Because this interface holds only constants, implementing classes can read both tables without
 * qualification. The flag is stored as the text true or false, not as a boolean. In multi-part
 * rows the number in the name equals the part count; for example, Cay (10) lists o11d, o11c and
 * four o11b/o11a pairs. Each such row starts with a d-suffixed part, and taller variants repeat
 * the middle parts. Rows written with a trailing comma, such as hv02, still hold three elements.
 */
public interface SpriteTable
{
	/**
	 * Index 0 is the four-letter text null, not a null reference; the other eight combine near,
	 * mid, mou and far with 00 and 01.
	 */
	public static final String[] spriteNames = new String[] { "null","near00","near01","mid00","mid01","mou00","mou01","far00","far01" };

// Each entry: display name, a flag, then the image names of its parts
public static final String[][] spriteTable = {
	{"Cay san ho xanh (2)", "true", "o03d", "o03c" }, 
	{"Cay san ho xanh (3)", "true", "o03d", "o03c", "o03a" },
	{"Cay san ho xanh (4)", "true", "o03d", "o03c", "o03b", "o03a" }, 
	{"Cay san ho xanh (5)", "true", "o03d", "o03c", "o03b", "o03c", "o03a" },
	{"Cay san ho xanh (6)", "true", "o03d", "o03c", "o03b", "o03c", "o03b", "o03a" }, 
	{"San ho ong cao (2)", "false", "o08d", "o08a" },
	{"San ho ong cao (3)", "false", "o08d", "o08c", "o08b" }, 
	{"San ho ong cao (4)", "false", "o08d", "o08c", "o08b", "o08a" }, 
	{"San ho ong cao (5)", "false", "o08d", "o08c", "o08b", "o08c", "o08a" },
	{"Cay (2)", "true", "o11d", "o11c" }, 
	{"Cay (4)", "true", "o11d", "o11c", "o11b", "o11a" },
	{"Cay (6)", "true", "o11d", "o11c", "o11b", "o11a", "o11b", "o11a" },
	{"Cay (8)", "true", "o11d", "o11c", "o11b", "o11a", "o11b", "o11a", "o11b", "o11a" },
	{"Truc nho (2)", "true", "o12d", "o12c" }, 
	{"Truc nho (4)", "true", "o12d", "o12c", "o12b", "o12a" },
	{"Truc nho (6)", "false", "o12d", "o12c", "o12b", "o12a", "o12b", "o12a" }, 
	{"Truc lon (2)", "false", "o13d", "o13c" }, 
	{"Truc lon (4)", "false", "o13d", "o13c", "o13b", "o13a" },
	{"Truc lon (6)", "false", "o13d", "o13c", "o13b", "o13a","o13b", "o13a" },
	{"Co", "false", "o14" }, 
	{"Dau nguoi", "false", "om01" }, 
	{"Tao", "false", "om02" }, 
	{"Nui", "false", "om03" }, 
	{"Neo", "false", "om04" }, 
	{"Da gan 1", "false", "nr01" }, 
	{"Da gan 2", "false", "nr02" }, 
	{"Da gan 3", "false", "nr03" }, 
	{"Da xa 1", "false", "fr01" }, 
	{"Da xa 2", "false", "fr02" }, 
	{"Da xa 3", "false", "fr03" }, 
	{"Ruong vang 1", "false", "rv01" }, 
	{"Ruong vang 2", "false", "rv02" }, 
	{"Hu vang 2", "false", "hv02", }, 
	{"Hu vang 1", "false", "hv01", }, 
	{"Nui", "false", "of00", }, 
	{"Nha", "false", "of01", }, 
	{"Vom da", "false", "of02", }, 
	{"Thuyen", "false", "of03", }, 
	{"Cum tao", "false", "o01" }, 
	{"Duong xi", "false", "o02" }, 
	{"San ho xanh 1", "false", "o04" },
	{"San ho xanh 2", "false", "o10" },
	{"San ho do", "false", "o06" },
	{"San ho nam", "false", "om14" },
	{"San ho ong do 1", "false", "shod01" },
	{"San ho ong do 2", "false", "shod02" },
	{"San ho ong xanh", "false", "o07" },
	{"Nam", "false", "o09" },
	{"Cay (10)", "true", "o11d", "o11c", "o11b", "o11a", "o11b", "o11a", "o11b", "o11a", "o11b", "o11a" },
	{"Cay (12)", "true", "o11d", "o11c", "o11b", "o11a", "o11b", "o11a", "o11b", "o11a", "o11b", "o11a", "o11b", "o11a"},
	};
}
