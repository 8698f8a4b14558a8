/*
 * Keeps per-task lookup tables, all indexed by task id 0..21, and a singleton holding per-mission
 * status and progress arrays stored in the "LandMission" record store. The singleton loads or
 * seeds its two 15-int arrays when getInstance first runs, and changes to those public arrays are
 * written out only when save is called. Static helpers read the tables: applySceneInfo copies a
 * task's scene row and summed spawn targets into ScoreTracker, spawnFish builds and places the
 * Fish objects for a task, and the getters return single table columns. spawnFish rewrites task
 * 21's spawnTable rows at random, and applySceneInfo and getStageImage read those same rows, so
 * for task 21 their result depends on whether spawnFish ran first.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

import com.mg.fishphoto.main.Task;

/**
 * Instance state is only the two mission arrays; every table is static and shared by all callers,
 * and spawnTable is not final because spawnFish writes into it.
 */
public final class MissionData
{
	/**
	 * Null until the first getInstance call, and null again after resetInstance.
	 */
	private static MissionData instance;
	
	// trang thai nhiem vu
	public int[] missionStatus;
	
	// noi dung tien hanh nhiem vu
	public int[] missionProgress;
	
	/**
	 * One row per task id, 22 rows: column 0 is returned by getStageId, column 1 by
	 * getStageReward, column 2 is compared with 1 by isFlagSet, and a 0 in column 3 makes
	 * getStageImage return null.
	 */
	private static final int[][] stageInfo =
	{
		{ 0, 1, 0, 1 },
		{ 1, 2, 0, 0 },
		{ 2, 3, 1, 1 },
		{ 3, 1, 0, 1 },
		{ 4, 2, 0, 0 },
		{ 5, 3, 1, 0 },
		{ 6, 1, 0, 0 },
		{ 7, 2, 1, 1 },
		{ 8, 3, 0, 0 },
		{ 9, 1, 1, 0 },
		{ 10, 2, 0, 0 },
		{ 11, 3, 0, 0 },
		{ 0, 1, 0, 1 },
		{ 2, 3, 1, 1 },
		{ 3, 1, 1, 1 },
		{ 4, 2, 1, 1 },
		{ 6, 1, 1, 1 },
		{ 8, 3, 1, 1 },
		{ 12, 1, 0, 1 },
		{ 13, 2, 1, 1 },
		{ 14, 3, 0, 1 },
		{ 1, 1, 0, 1 }
	};
	
	// [che do][diem][so lan chup][nguong thuong]
	public static final int[][] sceneInfo =
	{
		{ 3, 300, 0, 0 },
		{ 0, 700, 0, 0 },
		{ 3, 1000, 2, 0 },
		{ 3, 1200, 3, 0 },
		{ 3, 2000, 0, 0 },
		{ 1, 2500, 1, 5 },
		{ 0, 8000, 0, 0 },
		{ 2, 5500, 2, 4 },
		{ 0, 7000, 0, 0 },
		{ 3, 7500, 0, 0 },
		{ 0, 9000, 0, 0 },
		{ 0, 14000, 0, 0 },
		{ 3, 0, 0, 0 },
		{ 3, 6000, 3, 0 },
		{ 2, 3500, 0, 0 },
		{ 3, 5000, 2, 0 },
		{ 2, 5000, 1, 0 },
		{ 3, 6500, 10, 0 },
		{ 3, 0, 10, 0 },
		{ 3, 5500, 10, 0 },
		{ 2, 12000, 1, 0 },
		{ 3, 3000, 0, 0 }
	};
	
	// nhom loai ca theo tung nhiem vu
	private static final int[][] speciesGroups = new int[][] 
	{
		{ 1 },
		{ 2 },
		{ 3 },
		{ 4, 12, 18 },
		{ 5 },
		{ 6 },
		{ 7, 15 },
		{ 8, 13, 14 },
		{ 9, 19 },
		{ 10, 16 },
		{ 11, 17, 20 },
		{ 0 },
		{ 0 },
		{ 0 },
		{ 0 },
		{ 0 },
		{ 0 },
		{ 0 },
		{ 0 },
		{ 0 },
		{ 0 },
		{ 0 },
	};
	
	// phan bo ca: [loai ca][so luong][muc tieu]
	public static int[][][] spawnTable = 
	{
		{
			{ 21, 3, 1 },
			{ 5, 4, 0 },
			{ 12, 5, 0 },
			{ 4, 4, 0 },
			{ 4, 3, 0 },
			{ 2, 5, 0 },
			{ 2, 4, 0 },
		},
		{
			{ 21, 3, 0 },
			{ 5, 4, 0 },
			{ 12, 6, 0 },
			{ 12, 4, 0 },
			{ 4, 4, 0 },
			{ 4, 5, 0 },
			{ 2, 5, 0 },
			{ 2, 4, 0 },
		},
		{
			{ 7, 6, 1 },
			{ 7, 5, 0 },
			{ 21, 4, 0 },
			{ 2, 4, 0 },
			{ 2, 5, 0 },
			{ 12, 6, 0 },
			{ 12, 4, 0 },
			{ 3, 5, 0 },
			{ 3, 4, 0 },
		},
		{
			{ 3, 6, 1 },
			{ 3, 5, 0 },
			{ 21, 4, 0 },
			{ 7, 4, 0 },
			{ 7, 5, 0 },
			{ 12, 6, 0 },
			{ 12, 4, 0 },
			{ 2, 5, 0 },
			{ 2, 4, 0 },
		},
		{
			{ 3, 6, 0 },
			{ 3, 5, 0 },
			{ 8, 4, 0 },
			{ 7, 4, 0 },
			{ 7, 5, 0 },
			{ 22, 6, 0 },
			{ 22, 4, 0 },
			{ 2, 5, 0 },
			{ 2, 4, 0 },
			{ 14, 1, 0 },
		},
		{
			{ 3, 6, 0 },
			{ 3, 5, 0 },
			{ 8, 4, 0 },
			{ 7, 4, 0 },
			{ 7, 5, 0 },
			{ 22, 6, 0 },
			{ 22, 4, 0 },
			{ 2, 5, 0 },
			{ 2, 4, 0 },
			{ 14, 1, 0 },
		},
		{
			{ 3, 6, 0 },
			{ 3, 5, 0 },
			{ 8, 4, 0 },
			{ 6, 4, 0 },
			{ 6, 5, 0 },
			{ 22, 6, 0 },
			{ 22, 4, 0 },
			{ 25, 5, 0 },
			{ 25, 4, 0 },
			{ 14, 1, 0 },
		},
		{
			{ 6, 4, 4 },
			{ 6, 5, 0 },
			{ 8, 4, 0 },
			{ 3, 6, 0 },
			{ 3, 5, 0 },
			{ 22, 6, 0 },
			{ 22, 4, 0 },
			{ 25, 5, 0 },
			{ 25, 4, 0 },
			{ 14, 1, 0 },
		},
		{
			{ 10, 6, 0 },
			{ 10, 5, 0 },
			{ 11, 4, 0 },
			{ 6, 4, 0 },
			{ 6, 5, 0 },
			{ 22, 6, 0 },
			{ 22, 4, 0 },
			{ 25, 5, 0 },
			{ 25, 4, 0 },
			{ 14, 3, 0 },
		},
		{
			{ 10, 6, 1 },
			{ 10, 5, 0 },
			{ 11, 4, 1 },
			{ 6, 4, 1 },
			{ 6, 5, 0 },
			{ 22, 6, 1 },
			{ 22, 4, 0 },
			{ 25, 5, 1 },
			{ 25, 4, 0 },
			{ 14, 4, 0 },
		},
		{
			{ 10, 6, 0 },
			{ 10, 5, 0 },
			{ 11, 4, 0 },
			{ 6, 4, 0 },
			{ 6, 5, 0 },
			{ 16, 6, 0 },
			{ 16, 4, 0 },
			{ 29, 5, 0 },
			{ 29, 4, 0 },
			{ 14, 4, 0 },
		},
		{
			{ 10, 6, 0 },
			{ 10, 5, 0 },
			{ 11, 4, 0 },
			{ 6, 4, 0 },
			{ 6, 5, 0 },
			{ 16, 6, 0 },
			{ 16, 4, 0 },
			{ 29, 5, 0 },
			{ 29, 4, 0 },
			{ 14, 4, 0 },
		},
		{
			{ 17, 3, 1 },
			{ 21, 3, 0 },
			{ 5, 4, 0 },
			{ 12, 5, 0 },
			{ 4, 4, 0 },
			{ 4, 3, 0 },
			{ 2, 5, 0 },
			{ 2, 4, 0 },
			{ 14, 1, 0 },
		},
		{
			{ 27, 2, 1 },
			{ 3, 6, 0 },
			{ 3, 5, 0 },
			{ 21, 4, 0 },
			{ 7, 4, 0 },
			{ 7, 5, 0 },
			{ 12, 6, 0 },
			{ 12, 4, 0 },
			{ 2, 5, 0 },
			{ 2, 4, 0 },
			{ 14, 2, 0 },
		},
		{
			{ 18, 8, 2 },
			{ 3, 6, 0 },
			{ 3, 5, 0 },
			{ 21, 4, 0 },
			{ 7, 4, 0 },
			{ 7, 5, 0 },
			{ 12, 6, 0 },
			{ 12, 4, 0 },
			{ 2, 5, 0 },
			{ 2, 4, 0 },
			{ 14, 2, 0 },
		},
		{
			{ 13, 5, 1 },
			{ 3, 6, 0 },
			{ 3, 5, 0 },
			{ 8, 4, 0 },
			{ 7, 4, 0 },
			{ 7, 5, 0 },
			{ 22, 6, 0 },
			{ 22, 4, 0 },
			{ 2, 5, 0 },
			{ 2, 4, 0 },
			{ 14, 2, 0 },
		},
		{
			{ 1, 10, 2 },
			{ 3, 6, 0 },
			{ 3, 5, 0 },
			{ 8, 4, 0 },
			{ 6, 4, 0 },
			{ 6, 5, 0 },
			{ 22, 6, 0 },
			{ 22, 4, 0 },
			{ 25, 5, 0 },
			{ 25, 4, 0 },
			{ 14, 2, 0 },
		},
		{
			{ 20, 4, 1 },
			{ 10, 6, 0 },
			{ 10, 5, 0 },
			{ 11, 4, 0 },
			{ 6, 4, 0 },
			{ 6, 5, 0 },
			{ 22, 6, 0 },
			{ 22, 4, 0 },
			{ 25, 5, 0 },
			{ 25, 4, 0 },
			{ 14, 3, 0 },
		},
		{
			{ 28, 3, 1 },
			{ 12, 5, 0 },
			{ 12, 4, 0 },
			{ 3, 6, 0 },
			{ 3, 6, 0 },
			{ 8, 4, 0 },
			{ 7, 4, 0 },
			{ 7, 5, 0 },
			{ 25, 6, 0 },
			{ 25, 4, 0 },
			{ 14, 4, 0 },
		},
		{
			{ 26, 4, 1 },
			{ 10, 5, 0 },
			{ 10, 4, 0 },
			{ 25, 6, 0 },
			{ 25, 6, 0 },
			{ 22, 4, 0 },
			{ 22, 4, 0 },
			{ 27, 5, 0 },
			{ 13, 6, 0 },
			{ 13, 4, 0 },
			{ 14, 4, 0 },
		},
		{
			{ 15, 20, 2 },
			{ 6, 5, 0 },
			{ 6, 4, 0 },
			{ 16, 6, 0 },
			{ 16, 6, 0 },
			{ 11, 4, 0 },
			{ 11, 4, 0 },
			{ 18, 5, 0 },
			{ 20, 6, 0 },
			{ 20, 4, 0 },
			{ 14, 5, 0 },
		},
		{
			{ 1, 1, 1 },
			{ 21, 3, 0 },
			{ 5, 4, 0 },
			{ 12, 5, 0 },
			{ 4, 4, 0 },
			{ 4, 3, 0 },
			{ 2, 5, 0 },
			{ 2, 4, 0 },
		},
	};
	
	/**
	 * Two strings per task index, 22 entries in the same order as the other tables; tokens such as
	 * /s#, /n#, /pic#, /mc#, /sr# and /pq# and the @ characters are stored as they are, and
	 * nothing in this class expands them.
	 */
	public static final String[][] missionTexts = 
	{
		{ "\u0110\u1ec3 ho\u00e0n t\u1ea5t h\u1ed3 s\u01a1 \u0111\u0103ng k\u00fd gia nh\u1eadp Hi\u1ec7p H\u1ed9i B\u1ea3o V\u1ec7 Sinh V\u1eadt C\u1ea3nh" +
				" Bi\u1ec3n, b\u1ea1n ph\u1ea3i ho\u00e0n th\u00e0nh nh\u1eefng nhi\u1ec7m v\u1ee5 sau:@1. Ch\u1ee5p " +
				"1 t\u1ea5m h\u00ecnh v\u1ec1 lo\u00e0i /n# nh\u01b0 sau:@/pic#@2. B\u1ea1n ph\u1ea3i \u0111\u1ea1t \u0111\u01b0\u1ee3c \u00edt nh\u1ea5t /s# \u0111i\u1ec3m.@" +
				"*G\u1ee3i \u00fd: Nh\u1ea5n ph\u00edm (*) \u0111\u1ec3 xem nhi\u1ec7m v\u1ee5. Nh\u1ea5n ph\u00edm (0) \u0111\u1ec3 ng\u1eebng l\u1eb7n",
				"C\u1ed1 l\u00ean! B\u1ea1n \u0111\u00e3 l\u00e0 th\u00e0nh vi\u00ean d\u1ef1 b\u1ecb c\u1ee7a Hi\u1ec7p " +
				"H\u1ed9i. /mc#@B\u1ea1n \u0111\u1ea1t /s# \u0111i\u1ec3m, /sr#@/pq#@/pic#" },
		{ "\u0110\u1ec3 v\u01b0\u1ee3t qua b\u00e0i thi s\u00e1t h\u1ea1ch tr\u01b0\u1edbc khi l\u00e0 th\u00e0nh " +
				"vi\u00ean ch\u00ednh th\u1ee9c c\u1ee7a Hi\u1ec7p H\u1ed9i sau 2 th\u00e1ng th\u1eed nghi\u1ec7p, nhi\u1ec7m v\u1ee5 c\u1ee7a b\u1ea1n l\u00e0:@1. \u0110\u1ea1t \u0111\u01b0\u1ee3c \u00edt " +
				"nh\u1ea5t /s# \u0111i\u1ec3m ", "Xin ch\u00fac m\u1eebng! B\u1ea1n \u0111\u01b0\u1ee3c " +
						"k\u1ebft n\u1ea1p l\u00e0m th\u00e0nh vi\u00ean ch\u00ednh th\u1ee9c c\u1ee7a Hi\u1ec7p h\u1ed9i, /mc#@B\u1ea1n \u0111\u1ea1t " +
						"/s# \u0111i\u1ec3m, /sr#@/pq#@/pic#" },
		{ "B\u1ea1n \u0111\u00e3 s\u1eb5n s\u00e0ng l\u1eb7n ch\u01b0a? Nhi\u1ec7m v\u1ee5 c\u1ee7a b\u1ea1n nh\u01b0 sau:@1. Ch\u1ee5p 2 t\u1ea5m h\u00ecnh v\u1ec1 lo\u00e0i /n#@/pic#@2. \u0110\u1ea1t \u00edt nh\u1ea5t /s# \u0111i\u1ec3m.@" +
				"*G\u1ee3i \u00fd: H\u00e3y mua m\u00e1y \u1ea3nh \u0111\u1ec3 ch\u1ee5p nhanh h\u01a1n.", 
				"/mc#@B\u1ea1n \u0111\u1ea1t /s# \u0111i\u1ec3m, /sr#@/pq#@/pic#" },
		{ "\u0110\u1ec3 \u0111\u01b0\u1ee3c l\u00ean Tr\u01b0\u1edfng nh\u00f3m, nhi\u1ec7m v\u1ee5 c\u1ee7a b\u1ea1n l\u00e0:@1. Ch\u1ee5p 3 t\u1ea5m h\u00ecnh v\u1ec1 lo\u00e0i /n#@/pic#@2. Chinh ph\u1ee5c \u0111\u01b0\u1ee3c tr\u00ean /s# \u0111i\u1ec3m." +
				"@*G\u1ee3i \u00fd: H\u00e3y mua b\u00ecnh oxy \u0111\u1ec3 t\u0103ng th\u1eddi gian l\u1eb7n.", 
				"Ch\u00fac m\u1eebng Tr\u01b0\u1edfng nh\u00f3m, /mc#@B\u1ea1n \u0111\u1ea1t /s# \u0111i\u1ec3m, /sr#@/pq#@/pic#" },
		{ "\u0110\u1ec3 theo k\u1ecbp c\u00e1c th\u00e0nh vi\u00ean kh\u00e1c, nhi\u1ec7m v\u1ee5 c\u1ee7a b\u1ea1n nh\u01b0 sau:@1. \u0110\u1ea1t \u0111\u01b0\u1ee3c /s# \u0111i\u1ec3m trong 1 l\u1ea7n l\u1eb7n@Nh\u01b0ng h\u00e3y c\u1ea9n th\u1eadn, \u0111\u1eebng l\u1ea1i g\u1ea7n C\u00c1 M\u1eacP nh\u00e9." +
				"@*G\u1ee3i \u00fd: H\u00e3y mua \u0111\u1ed3 xua c\u00e1 m\u1eadp \u0111\u1ec3 kh\u00f4ng b\u1ecb t\u1ea5n c\u00f4ng.", 
				"/mc#@B\u1ea1n \u0111\u1ea1t /s# \u0111i\u1ec3m, /sr#@/pq#@/pic#" },
		{ "\u0110\u1ec3 tr\u1edf th\u00e0nh tay \u1ea3nh s\u1ed1 1 c\u1ee7a Hi\u1ec7p h\u1ed9i, b\u1ea1n h\u00e3y:@1. Ch\u1ee5p \u00edt nh\u1ea5t 1 t\u1ea5m h\u00ecnh c\u00f3 ch\u1ee9a \u0111\u1ed3ng th\u1eddi 5 con c\u00e1.@2. \u0110\u1ea1t \u00edt nh\u1ea5t /s# \u0111i\u1ec3m." +
				"@*G\u1ee3i \u00fd: H\u00e3y mua ch\u00e2n v\u1ecbt \u0111\u1ec3 b\u01a1i nhanh h\u01a1n.", 
				"B\u1ea1n l\u00e0 tay \u1ea3nh s\u1ed1 1 r\u1ed3i \u0111\u1ea5y, /mc#@B\u1ea1n \u0111\u1ea1t /s# \u0111i\u1ec3m, /sr#@/pq#@/pic#" },
		{ "C\u00f3 m\u1ed9t l\u1eddi th\u00e1ch th\u1ee9c \u0111\u01b0\u1ee3c g\u1eedi \u0111\u1ebfn b\u1ea1n, l\u1eddi th\u00e1ch th\u1ee9c nh\u01b0 sau:@1. " +
				"Gi\u00e0nh \u0111\u01b0\u1ee3c \u00edt nh\u1ea5t /s# \u0111i\u1ec3m trong l\u1ea7n l\u1eb7n n\u00e0y.@C\u1ea9n th\u1eadn, C\u00e1 m\u1eadp v\u00f9ng n\u00e0y d\u1eef l\u1eafm \u0111\u1ea5y.", 
				"/mc#@B\u1ea1n \u0111\u1ea1t /s# \u0111i\u1ec3m, /sr#@/pq#@/pic#" },
        { "1. Lo\u00e0i /n#@/pic#@ th\u01b0\u1eddng s\u1ed1ng th\u00e0nh \u0111\u00e0n, h\u00e3y ch\u1ee5p \u00edt nh\u1ea5t 2 t\u1ea5m h\u00ecnh, m\u1ed7i t\u1ea5m ch\u1ee9a \u00edt nh\u1ea5t 4 con c\u1ee7a lo\u00e0i \u0111\u00f3 nh\u00e9." +
        		"@2. V\u00e0 ph\u1ea3i \u0111\u1ea1t \u00edt nh\u1ea5t /s# \u0111i\u1ec3m.@Nh\u01b0ng h\u00e3y c\u1ea9n th\u1eadn c\u00e1 m\u1eadp nh\u00e9.", 
        		"/mc#@B\u1ea1n \u0111\u1ea1t /s# \u0111i\u1ec3m, /sr#@/pq#@/pic#" },
        { "T\u00f4i kh\u00f4ng tin b\u1ea1n c\u00f3 th\u1ec3 \u0111\u1ea1t \u0111\u01b0\u1ee3c /s# \u0111i\u1ec3m " +
        		"trong 1 l\u1ea7n l\u1eb7n.@Coi ch\u1eebng c\u00e1 m\u1eadp nh\u00e9.", 
        		"/mc#@B\u1ea1n \u0111\u1ea1t /s# \u0111i\u1ec3m, /sr#@/pq#@/pic#" },
        { "\u0110\u1ec3 tr\u1edf th\u00e0nh tay \u1ea3nh chuy\u00ean nghi\u1ec7p trong Hi\u1ec7p h\u1ed9i, b\u1ea1n " +
        		"ph\u1ea3i:@1. H\u00e3y ch\u1ee5p m\u1ed7i lo\u00e0i c\u00e1 1 t\u1ea5m h\u00ecnh.@2. \u0110\u1ea1t \u00edt nh\u1ea5t /s# \u0111i\u1ec3m.@" +
        		"Ch\u00fa \u00fd, v\u00f9ng n\u00e0y c\u00f3 r\u1ea5t nhi\u1ec1u c\u00e1 m\u1eadp.", 
        		"/mc#@B\u1ea1n \u0111\u1ea1t /s# \u0111i\u1ec3m, /sr#@/pq#@/pic#" },
        { "C\u00e1c th\u00e0nh vi\u00ean kh\u00e1c gia nh\u1eadp c\u00f9ng \u0111\u1ee3t v\u1edbi b\u1ea1n \u0111\u00e3 \u0111\u1ec1u \u0111\u1ea1t \u0111\u01b0\u1ee3c /s# \u0111i\u1ec3m trong 1 l\u1ea7n l\u1eb7n." +
        		" B\u00e2y gi\u1edd \u0111\u1ebfn phi\u00ean b\u1ea1n r\u1ed3i \u0111\u00f3.@Nh\u01b0ng h\u00e3y c\u1ea9n th\u1eadn, \u0111\u1eebng l\u1ea1i g\u1ea7n C\u00c1 M\u1eacP nh\u00e9.", 
        		"/mc#@B\u1ea1n \u0111\u1ea1t /s# \u0111i\u1ec3m, /sr#@/pq#@/pic#" },        
        { "H\u00e3y tr\u1edf th\u00e0nh huy\u1ec1n tho\u1ea1i v\u1edbi /s# \u0111i\u1ec3m trong 1 l\u1ea7n l\u1eb7n \u0111i n\u00e0o, ch\u01b0a c\u00f3 ai " +
        		"trong Hi\u1ec7p h\u1ed9i l\u00e0m \u0111\u01b0\u1ee3c \u0111i\u1ec1u \u0111\u00f3 \u0111\u00e2u.@Nh\u01b0ng h\u00e3y c\u1ea9n th\u1eadn, " +
        		"\u0111\u1eebng l\u1ea1i g\u1ea7n C\u00c1 M\u1eacP nh\u00e9.", 
        		"B\u1ea1n \u0111\u00e3 tr\u1edf th\u00e0nh tay \u1ea3nh huy\u1ec1n tho\u1ea1i c\u1ee7a Hi\u1ec7p h\u1ed9i. /mc#@B\u1ea1n \u0111\u1ea1t /s# \u0111i\u1ec3m, /sr#@/pq#@/pic#" },
        { "G\u1ea7n \u0111\u00e2y c\u00e1c ng\u01b0 d\u00e2n v\u00f9ng n\u00e0y \u0111\u00e3 t\u00ecm th\u1ea5y m\u1ed9t lo\u00e0i c\u00e1 l\u1ea1, b\u1ea1n \u0111\u01b0\u1ee3c " +
        		"giao 1 nhi\u1ec7m v\u1ee5:@1. Ch\u1ee5p 1 t\u1ea5m h\u00ecnh c\u00f3 v\u1ec1 lo\u00e0i /n# " +
        		"c\u00f3 h\u00ecnh d\u00e1ng nh\u01b0 sau:@/pic#@Nh\u01b0ng h\u00e3y c\u1ea9n th\u1eadn v\u1edbi c\u00e1 m\u1eadp, n\u00f3 v\u1eeba xu\u1ea5t hi\u1ec7n \u1edf v\u00f9ng n\u00e0y." +
        		"@*G\u1ee3i \u00fd: H\u00e3y mua \u0111\u1ed3 xua c\u00e1 m\u1eadp \u0111\u1ec3 kh\u00f4ng b\u1ecb t\u1ea5n c\u00f4ng.", 
        		"/mc#@B\u1ea1n \u0111\u1ea1t /s# \u0111i\u1ec3m, /sr#@/pq#@/pic#" },
        { "Nhi\u1ec7m v\u1ee5 c\u1ee7a b\u1ea1n nh\u01b0 sau:@1. Ch\u1ee5p 3 t\u1ea5m h\u00ecnh v\u1ec1 lo\u00e0i /n#" +
        		"@/pic#@2. \u0110\u1ea1t \u00edt nh\u1ea5t /s# \u0111i\u1ec3m.@H\u00e3y c\u1ea9n th\u1eadn, v\u00f9ng n\u00e0y nhi\u1ec1u c\u00e1 m\u1eadp l\u1eafm \u0111\u1ea5y.", 
        		"/mc#@B\u1ea1n \u0111\u1ea1t /s# \u0111i\u1ec3m, /sr#@/pq#@/pic#" },
        { "G\u1ea7n \u0111\u00e2y c\u00e1c ng\u01b0 d\u00e2n v\u00f9ng n\u00e0y \u0111\u00e3 t\u00ecm th\u1ea5y m\u1ed9t lo\u00e0i c\u00e1 l\u1ea1, b\u1ea1n \u0111\u01b0\u1ee3c " +
        		"giao nhi\u1ec7m v\u1ee5:@1. ch\u1ee5p 1 t\u1ea5m h\u00ecnh c\u00f3 ch\u1ee9a 2 con c\u00e1 v\u1ec1 lo\u00e0i /n# " +
        		"c\u00f3 h\u00ecnh d\u00e1ng nh\u01b0 sau:@/pic#@2. V\u00e0 ph\u1ea3i \u0111\u1ea1t \u00edt nh\u1ea5t /s# \u0111i\u1ec3m." +
        		"@Nh\u01b0ng h\u00e3y c\u1ea9n th\u1eadn v\u1edbi c\u00e1 m\u1eadp, n\u00f3 v\u1eeba xu\u1ea5t hi\u1ec7n \u1edf v\u00f9ng n\u00e0y.", 
        		"/mc#@B\u1ea1n \u0111\u1ea1t /s# \u0111i\u1ec3m, /sr#@/pq#@/pic#" },
        { "M\u1ed9t doanh nh\u00e2n h\u1ee9a s\u1ebd t\u00e0i tr\u1ee3 kinh ph\u00ed cho Hi\u1ec7p H\u1ed9i sau khi b\u1ea1n ho\u00e0n th\u00e0nh nhi\u1ec7m v\u1ee5:@1. Ch\u1ee5p 2 t\u1ea5m h\u00ecnh " +
        		"v\u1ec1 lo\u00e0i c\u00e1 /n#@/pic#@2. V\u00e0 ph\u1ea3i \u0111\u1ea1t \u00edt nh\u1ea5t /s# \u0111i\u1ec3m.@C\u1ea9n th\u1eadn! c\u00e1 m\u1eadp nhi\u1ec1u l\u1eafm \u0111\u1ea5y." , 
        		"Hi\u1ec7p h\u1ed9i \u0111\u00e3 c\u00f3 \u0111\u01b0\u1ee3c t\u00e0i tr\u1ee3, /mc#@B\u1ea1n \u0111\u1ea1t /s# \u0111i\u1ec3m, /sr#@/pq#@/pic#" },
        { "\u0110\u1ec3 th\u1ec3 hi\u1ec7n b\u1ea3n l\u0129nh c\u1ee7a m\u00ecnh, h\u00e3y ho\u00e0n th\u00e0nh nhi\u1ec7m v\u1ee5:@1. Ch\u1ee5p 1 t\u1ea5m h\u00ecnh c\u00f3 ch\u1ee9a 2 con c\u00e1 v\u1ec1 lo\u00e0i /n# " +
        		"c\u00f3 h\u00ecnh d\u00e1ng nh\u01b0 sau:@/pic#@2. \u0110\u1ea1t \u00edt nh\u1ea5t /s# \u0111i\u1ec3m." +
        		"@Nh\u01b0ng h\u00e3y c\u1ea9n th\u1eadn v\u1edbi c\u00e1 m\u1eadp, n\u00f3 v\u1eeba xu\u1ea5t hi\u1ec7n \u1edf v\u00f9ng n\u00e0y.", 
        		"/mc#@B\u1ea1n \u0111\u1ea1t /s# \u0111i\u1ec3m, /sr#@/pq#@/pic#" },
        { "Nhi\u1ec7m v\u1ee5 c\u1ee7a b\u1ea1n nh\u01b0 sau:@1. Ch\u1ee5p 10 t\u1ea5m h\u00ecnh v\u1ec1 lo\u00e0i /n#" +
        		"@/pic#@2. \u0110\u1ea1t \u00edt nh\u1ea5t /s# \u0111i\u1ec3m.@H\u00e3y c\u1ea9n th\u1eadn, v\u00f9ng n\u00e0y nhi\u1ec1u c\u00e1 m\u1eadp l\u1eafm \u0111\u1ea5y.", 
        		"/mc#@B\u1ea1n \u0111\u1ea1t /s# \u0111i\u1ec3m, /sr#@/pq#@/pic#" },
        { "H\u00e3y ch\u1ee5p 10 t\u1ea5m \u1ea3nh \u0111\u1eb9p v\u1ec1 lo\u00e0i /n#@/pic#@C\u00c1 M\u1eacP \u1edf \u0111\u00e2y nhi\u1ec1u l\u1eafm \u0111\u1ea5y, h\u00e3y c\u1ea9n th\u1eadn.", 
        		"/mc#@B\u1ea1n \u0111\u1ea1t /s# \u0111i\u1ec3m, /sr#@/pq#@/pic#" },
        { "1. H\u00e3y ch\u1ee5p 10 t\u1ea5m h\u00ecnh v\u1ec1 lo\u00e0i /n#@/pic#@2. \u0110\u1ea1t \u00edt nh\u1ea5t /s# " +
        		"\u0111i\u1ec3m.@Nh\u01b0ng h\u00e3y c\u1ea9n th\u1eadn, \u0111\u1eebng l\u1ea1i g\u1ea7n C\u00c1 M\u1eacP nh\u00e9.", 
        		"/mc#@B\u1ea1n \u0111\u1ea1t /s# \u0111i\u1ec3m, /sr#@/pq#@/pic#" },
        { "Nhi\u1ec7m v\u1ee5 c\u1ee7a b\u1ea1n l\u00e0:@1. Ch\u1ee5p 1 t\u1ea5m h\u00ecnh c\u00f3 ch\u1ee9a 2 con c\u00e1 lo\u00e0i /n#" +
        		"@/pic#@2. \u0110\u1ea1t \u00edt nh\u1ea5t /s# \u0111i\u1ec3m.@H\u00e3y c\u1ea9n th\u1eadn, v\u00f9ng n\u00e0y nhi\u1ec1u c\u00e1 m\u1eadp l\u1eafm \u0111\u1ea5y.",
        		"/mc#@B\u1ea1n \u0111\u1ea1t /s# \u0111i\u1ec3m, /sr#@/pq#@/pic#" },
        { "\u0110\u1ec3 l\u1ea5y \u0111\u01b0\u1ee3c gi\u1ea3i th\u01b0\u1edfng, b\u1ea1n ph\u1ea3i ho\u00e0n th\u00e0nh nh\u1eefng nhi\u1ec7m v\u1ee5 sau:@1. T\u00ecm v\u00e0 ch\u1ee5p 1 t\u1ea5m h\u00ecnh v\u1ec1 lo\u00e0i /n# nh\u01b0 sau:@" +
        		"/pic#@2. B\u1ea1n ph\u1ea3i \u0111\u1ea1t \u0111\u01b0\u1ee3c \u00edt nh\u1ea5t /s# \u0111i\u1ec3m.", 
        		"/mc#@B\u1ea1n \u0111\u1ea1t /s# \u0111i\u1ec3m, /sr#@/pq#@/pic#@Chu\u1ea9n b\u1ecb nh\u1eadn qu\u00e0 th\u01b0\u1edfng n\u00e0o!!!" }
	};
	
	
	/**
	 * The first call runs the constructor, which reads or creates the LandMission record, so that
	 * storage access happens here.
	 */
	public static MissionData getInstance()
	{
		if (instance == null)
		{
			instance = new MissionData();
		}
		return instance;
	}
	
	/**
	 * Dropping the cached object makes the next getInstance build a new one from whatever
	 * LandMission holds at that time.
	 */
	public static void resetInstance(MissionData missionData)
	{
		instance = null;
	}
	
	/**
	 * Both arrays get 15 slots, and load and save each move exactly 15 + 15 ints, so this size and
	 * those loop bounds must stay equal.
	 */
	protected MissionData()
	{
		missionStatus = new int[15];
		missionProgress = new int[15];
		
		// With no record yet, the defaults are seeded and written at once, so the next start takes
		// the load branch.
		if (!RecordStoreHelper.recordStoreExists("LandMission"))
		{
			// trang thai ban dau cua cac nhiem vu la CHUA HOAN THANH
			for (int i = 0; i < 15; i++)
			{
				missionStatus[i] = 0;
			}
			
			// noi dung ban dau cho viec tien hanh moi nhiem vu la -1
			for (int i = 0; i < 15; i++)
			{
				// -1 marks a mission with no progress yet, for all 15 slots before slot 0 is
				// overridden below.
				missionProgress[i] = -1;
			}
			
			// Mission 0 starts at status 2 and progress 0; isAllCompleted counts only status 1, so
			// this slot still reads as not done.
			missionStatus[0] = 2;
			missionProgress[0] = 0;
			
			save();
		}else
		{
			// The record is expected to hold 30 ints; load describes what happens with a shorter
			// one.
			load();
		}
	}
	
	/**
	 * Reads the big-endian ints that save wrote, in the same order: 15 status values, then 15
	 * progress values. If the record is shorter, readInt throws EOFException, the handler only
	 * prints it, and the slots not yet read keep the zero they got from allocation in the
	 * constructor.
	 */
	private void load()
	{
		ByteArrayInputStream byteIn = new ByteArrayInputStream(RecordStoreHelper.readRecord("LandMission"));
		DataInputStream dataIn = new DataInputStream(byteIn);

		try
		{
			for (int i = 0; i < 15; i++)
			{
				missionStatus[i] = dataIn.readInt();
			}
			
			for (int i = 0; i < 15; i++)
			{
				missionProgress[i] = dataIn.readInt();
			}

			byteIn.close();
			dataIn.close();
		} catch (IOException ex)
		{
			ex.printStackTrace();
		}

	}
	
	/**
	 * Serialises the two arrays as 30 big-endian ints, 120 bytes, status first, and passes the
	 * whole buffer to RecordStoreHelper.writeRecord under LandMission. If an IOException is thrown
	 * it is only printed, and writeRecord is not reached.
	 */
	public void save()
	{
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
		DataOutputStream dataOut = new DataOutputStream(byteOut);
		
		try
		{
			for (int i = 0; i < 15; i++)
			{
				dataOut.writeInt(missionStatus[i]);
			}
			
			for (int i = 0; i < 15; i++)
			{
				dataOut.writeInt(missionProgress[i]);
			}
			
			byteOut.flush();
			dataOut.flush();
			// Taken after both flushes so every int written above is in the buffer.
			byte[] data = byteOut.toByteArray();
			dataOut.close();
			byteOut.close();
			RecordStoreHelper.writeRecord("LandMission",data, 0, data.length);
		} catch (IOException ex)
		{
			ex.printStackTrace();
		}
	}
	
	/**
	 * Loads one task's scene row into ScoreTracker's static fields and rebuilds its per-species
	 * target counts from the same task's spawn rows. Example, task 9: the rows for species 10, 11,
	 * 6, 22 and 25 each carry 1 in column 2, so those five targets become 1 and all others stay 0.
	 * targets must be longer than the largest species id in spawnTable, which is 29.
	 */
	public static void applySceneInfo(int taskId)
	{
		ScoreTracker.setMode(sceneInfo[taskId][0]);
		ScoreTracker.scores = sceneInfo[taskId][1];
		ScoreTracker.shots = sceneInfo[taskId][2];
		ScoreTracker.bonusThreshold = sceneInfo[taskId][3];
		
		// Cleared first because the loop below only adds, and a previous task's counts would
		// otherwise remain.
		for (int i = 0; i < ScoreTracker.targets.length; i++)
		{
			ScoreTracker.targets[i] = 0;
		}
		for (int i = 0; i < spawnTable[taskId].length; i++)
		{
			// Column 0 picks the slot and column 2 is added to it, so two rows with the same
			// species add up.
			ScoreTracker.targets[spawnTable[taskId][i][0]] += spawnTable[taskId][i][2];
		}
	}
	
	/**
	 * Co loai ca dac biet khong
	 */
	public static boolean hasShark(int sceneId)
	{
		// True when any spawn row of the scene uses species id 14. Scene 0 has none and returns
		// false; scene 4 has {14, 1, 0} and returns true. spawnFish's random pool for task 21 has
		// no 14, so rewriting that scene keeps the answer false.
		int[][] fishArray = spawnTable[sceneId];
		
		for (int i = 0; i < fishArray.length; i++)
		{
			// loai ca dac biet
			if (fishArray[i][0] == 14)
				return true;
		}
		return false;
	}
	
	/**
	 * Trả về danh sách các loài tương ứng với một task
	 * @param taskId
	 */
	public static int[] getSpeciesGroup(int taskId)
	{
		try
		{
			// Returns the table's own row, not a copy, so writing into the result changes later
			// results. Any index outside 0..21, negative ones included, gives null; rows 11 to 21
			// hold just {0}.
			return speciesGroups[taskId];
		}catch (ArrayIndexOutOfBoundsException ex)
		{
			return null;
		}
	}

	public static int getStageId(int taskId)
	{
		try
		{
			// An out-of-range id gives -1, a value no row holds, since column 0 runs from 0 to 14.
			return stageInfo[taskId][0];
		}catch (ArrayIndexOutOfBoundsException ex)
		{
			return -1;
		}
	}

	public static boolean isFlagSet(int taskId)
	{
		// Unlike its neighbours this method catches nothing, so an out-of-range id throws
		// ArrayIndexOutOfBoundsException to the caller.
		if (stageInfo[taskId][2] == 1)
			return true;
		return false;
	}

	public static int getStageReward(int taskId)
	{
		try
		{
			// Column 1 is 1, 2 or 3 in every row, so -1 can only mean an out-of-range id.
			return stageInfo[taskId][1];
		}catch (ArrayIndexOutOfBoundsException ex)
		{
			return -1;
		}
	}
	
	/**
	 * Returns the middle third of a fish image, or null when column 3 is 0. Task 21 builds one
	 * sprite of whatever species spawnTable[21][0][0] holds at that moment, so after spawnFish(21)
	 * it shows the randomly chosen species; every other task uses FishCatalog.fishVariants[0]. An
	 * out-of-range id throws instead of returning null.
	 */
	public static Image getStageImage(int taskId)
	{
		if (stageInfo[taskId][3] == 0)
			return null;
		
		Image img = null;
		if (taskId != 21)
		{
			img = FishCatalog.fishVariants[0].getImage();
		}else
		{
			img = (FishCatalog.createFishSprites(spawnTable[taskId][0][0], 1, null))[0].getImage();
		}
		
		// The crop starts at width / 3, is width / 3 wide, spans the full height and uses
		// transform 0, meaning none; a 90-pixel-wide image gives x 30 to 59, and integer division
		// drops any remainder.
		return Image.createImage(img, img.getWidth() / 3, 0, img.getWidth() / 3, img.getHeight(),0);
	}

	/**
	 * Only status 1 counts as done; both 0 and the 2 that seeds mission 0 return false, so a
	 * freshly created store gives false.
	 */
	public final boolean isAllCompleted()
	{
		for (int i = 0; i < missionStatus.length; i++)
		{
			if (missionStatus[i] != 1)
				return false;
		}
		return true;
	}
	
	/**
	 * Builds every fish for a task from its spawn rows, taking each row's count from column 1.
	 * Species marked in specialSpecy are placed as a cluster around one shared random point, and
	 * every other fish gets its own random point. For task 21 the rows are first re-randomised in
	 * the shared static table.
	 */
	public static Fish[] spawnFish(int taskId, Task task)
	{
		// Pool for task 21's random species: 25 ids, of which 0, 14, 19, 23 and 24 are not part.
		int[] species = new int[] {1,2,3,4,5,6,7,8,9,10,11,12,13,15,16,17,18,20,21,22,25,26,27,28,29 }; 
		// Indexed directly by species id, so it needs a slot for every id used in spawnTable, and
		// 31 covers 0..30. A true entry sends that row to the cluster placement below.
		boolean[] specialSpecy = new boolean[31];
		// cac loai ca dac biet duoc xac lap
		specialSpecy[0] = true;
		specialSpecy[2] = true;
		specialSpecy[3] = true;
		specialSpecy[4] = true;
		specialSpecy[6] = true;
		specialSpecy[7] = true;
		specialSpecy[8] = true;
		specialSpecy[10] = true;
		specialSpecy[12] = true;
		specialSpecy[16] = true;
		specialSpecy[19] = true;
		specialSpecy[22] = true; 
		specialSpecy[23] = true;
		specialSpecy[24] = true;
		specialSpecy[25] = true;
		specialSpecy[30] = true;
		
		// This is the same array object as the static row, so the task-21 writes below are also
		// seen through fishTable.
		int[][] fishTable = spawnTable[taskId];
		
		int startSpawnIdx = 0;
		
		// Row 0 gets a pool species that is not marked: 1, 5, 9, 11, 13, 15, 17, 18, 20, 21, 26,
		// 27, 28 or 29. Rows 1 onward get any pool species except that one, so they can be marked
		// species and can repeat each other.
		if (taskId == 21)
		{
			// chon loai ca ngau nhien
			int randomSpecy;
			do
			{
				randomSpecy = species[RandomUtil.randomInt(species.length)];
			} while (specialSpecy[randomSpecy]);
			// Stored in the static table, so it lasts until the next spawnFish(21); the count and
			// target columns of the row are left as they are.
			spawnTable[taskId][0][0] = randomSpecy;
			
			for (int i = 1; i < fishTable.length; i++)
			{
				int speciesIdx;
				do
				{
					speciesIdx = RandomUtil.randomInt(species.length);
				} while (spawnTable[taskId][0][0] == species[speciesIdx]);
				spawnTable[taskId][i][0] = species[speciesIdx];
			}
			
			// bo qua loai ca dau tien
			if (MainCanvas.challengeLevel == 0)
			{
				// With challengeLevel 0 the row-0 fish is not spawned at all, while every other
				// row still is.
				startSpawnIdx = 1;
			}
		}
		
		// Example, task 0: 3 + 4 + 5 + 4 + 3 + 5 + 4 = 28 fish. Task 21 gives 28 when row 0 is
		// skipped and 29 when its single fish is kept.
		int numberOfFishes = 0;
		// tinh tong so ca
		for (int i = startSpawnIdx; i < fishTable.length; i++)
		{
			// The array size is the sum of the count column from startSpawnIdx on; both loops must
			// use the same start or fishes gets holes or overflows.
			numberOfFishes += fishTable[i][1];
		}
		
		Fish[] fishes = new Fish[numberOfFishes];
		
		int index = 0;
		for (int i = startSpawnIdx; i < fishTable.length; i++)
		{
			// A marked species makes one createFishSprites call for the whole row count, and each
			// fish is then offset from a shared base point.
			if (specialSpecy[fishTable[i][0]])
			{
				// spawn ca dac biet theo nhom
				Fish[] groupFish = FishCatalog.createFishSprites(fishTable[i][0],fishTable[i][1], task);
				// baseX is drawn again until it is at least MainCanvas.screenWidth, so clusters
				// start at or right of that x; the loop ends only if randomInt(startIndex - 20) +
				// 10 can reach screenWidth.
				int baseX = RandomUtil.randomInt(FishCatalog.startIndex - 20) + 10;
				while (baseX < MainCanvas.screenWidth) baseX = RandomUtil.randomInt(FishCatalog.startIndex - 20) + 10;
				// baseY has no such lower limit; FishCatalog.endIndex bounds y in the same way
				// that startIndex bounds x.
				int baseY = RandomUtil.randomInt(FishCatalog.endIndex - 20) + 10;
				
				for (int j = 0; j < groupFish.length; j++)
				{
					// deltaX lies in [-w, w - 1], where w is getWidth2(); with w = 30 that gives
					// -30..29.
					int deltaX = RandomUtil.randomInt((groupFish[j].getWidth2()<< 1)) - groupFish[j].getWidth2();
					// Drawn again until the fish's left edge is at least 0 and its left edge plus
					// getWidth2 stays below startIndex.
					while (deltaX + baseX < 0 || deltaX + baseX + groupFish[j].getWidth2() >= FishCatalog.startIndex)
						deltaX = RandomUtil.randomInt((groupFish[j].getWidth2()<< 1)) - groupFish[j].getWidth2();
					// The vertical offset is drawn from the same getWidth2-based range; the loop
					// after it checks the top against 0 and top plus getHeight2 against endIndex.
					int deltaY = RandomUtil.randomInt((groupFish[j].getWidth2()<< 1)) - groupFish[j].getWidth2();
					while (deltaY + baseY < 0 || deltaY + baseY + groupFish[j].getHeight2() >= FishCatalog.endIndex)
						deltaY = RandomUtil.randomInt((groupFish[j].getWidth2()<< 1)) - groupFish[j].getWidth2();
					groupFish[j].setPosition(baseX + deltaX, baseY + deltaY);
					// Fills slots index to index + length - 1; the sizing above assumes
					// createFishSprites returned exactly the row count.
					fishes[index + j] = groupFish[j];
				}
				index += groupFish.length;
			}else
			{
				// Each unmarked fish gets its own createFishSprites call and its own coordinates.
				for (int j = 0; j < fishTable[i][1]; j++)
				{
					Fish[] single = FishCatalog.createFishSprites(fishTable[i][0],1, task);
				    // Same rule as baseX: x is drawn again until it is at least screenWidth, while
				    // y below has no lower limit apart from the + 10.
				    int x = RandomUtil.randomInt(FishCatalog.startIndex - 20) + 10;
				    while (x < MainCanvas.screenWidth) {
				    	x = RandomUtil.randomInt(FishCatalog.startIndex - 20) + 10;
				    }
				    int y = RandomUtil.randomInt(FishCatalog.endIndex - 20) + 10;
				    single[0].setPosition(x, y);
				    fishes[j + index] = single[0];
				}
				// Advances by the row count, the same sum used to size fishes.
				index += fishTable[i][1];
			}
		}
		
		// Entries follow row order; when startSpawnIdx is 1 the first row's species is not in the
		// result.
		return fishes;
	}

    
}
