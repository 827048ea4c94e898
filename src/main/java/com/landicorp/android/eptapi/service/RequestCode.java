/*
 * Defines the integer request codes for device operations, grouped so that each device family owns
 * a block made of a base value plus a small index. For example, the RFREADER block starts at
 * 0x0200, so RFREADER_HALT is 0x0204. getDescription maps a code back to the name of its constant
 * and returns a lowercase hex string such as "0x604" for any code it has no case for. The class
 * holds only constants and one static method and cannot be instantiated, so every member is
 * reached through the class name. Blocks are declared in a different order from their numeric
 * values, but each value depends only on its own base, so the declaration order of groups does not
 * change any code.
 */
package com.landicorp.android.eptapi.service;

/**
 * Interface code defined here
 */
public final class RequestCode {
	/**
	 * Private so that no instance can be created. Nothing here has instance state, and every
	 * member is static.
	 */
	private RequestCode() {

	}

	/**
	 * Base of the flash-light block. Its two codes are 0x1501 and 0x1502. No constant in this
	 * group uses the bare base 0x1500 as a code, and the groups below follow the same pattern with
	 * index 0 left unused.
	 */
	public static final int FLASH_LIGHT_OFFSET = 0x1500;
	public static final int FLASH_LIGHT_CONTROL = FLASH_LIGHT_OFFSET + 1;
	public static final int FLASH_LIGHT_BRIGHT = FLASH_LIGHT_OFFSET + 2;

	/**
	 * Base of the LED-management block, giving codes 0x1701 to 0x1704. Among the device blocks
	 * this is the highest value, even though it is declared second.
	 */
	public static final int LED_MANAGE_OFFSET = 0x1700;
	public static final int LED_MANAGE_IS_SUPPORTED_PHYSICAL_LED = LED_MANAGE_OFFSET + 1;
	public static final int LED_MANAGE_SET_PHYSICAL_LED_ENABLED = LED_MANAGE_OFFSET + 2;
	public static final int LED_MANAGE_SET_SIMULATE_LED_ENABLED = LED_MANAGE_OFFSET + 3;
	public static final int LED_MANAGE_SET_SIMULATE_LED_COLOR = LED_MANAGE_OFFSET + 4;

	/**
	 * The magnetic-card block starts at zero, so its codes are simply 1 to 4. Because index 0 is
	 * not used, the value 0 is not assigned as a request code here.
	 */
	private static final int MAG_CARD_OFF = 0x0000;
	public static final int MAG_SEARCH_CARD = MAG_CARD_OFF + 1;
	public static final int MAG_STOP_SEARCH = MAG_CARD_OFF + 2;
	/**
	 * getDescription has no case for this code or for MAG_IO_CTRL, so they are described as "0x3"
	 * and "0x4" rather than by name.
	 */
	public static final int MAG_SEARCH_AUTH_CARD = MAG_CARD_OFF + 3;
	public static final int MAG_IO_CTRL = MAG_CARD_OFF + 4;

	/**
	 * Printer block at 0x0100, giving codes 0x101 to 0x104. The block has room up to 0x1FF before
	 * the RF reader base.
	 */
	private static final int PRINTER_OFF = 0x0100;
	public static final int PRINTER_START_PRINT = PRINTER_OFF + 0x01;
	public static final int PRINTER_GET_STATUS = PRINTER_OFF + 0x02;
	public static final int PRINTER_CACHE_PRINT = PRINTER_OFF + 0x03;
	public static final int PRINTER_GET_FORMAT = PRINTER_OFF + 0x04;

	/**
	 * RF reader block at 0x0200. Its indices run from 0x01 to 0x1E, so its codes run from 0x201 to
	 * 0x21E, and the next unused slot is 0x21F. A base must be declared above the constants that
	 * add to it, because Java rejects a forward reference by simple name in a field initializer.
	 */
	private static final int RFREADER_OFF = 0x0200;
	public static final int RFREADER_SEARCH_CARD = RFREADER_OFF + 0x01;
	public static final int RFREADER_STOP_SEARCH = RFREADER_OFF + 0x02;
	public static final int RFREADER_IS_CARD_IN = RFREADER_OFF + 0x03;
	public static final int RFREADER_HALT = RFREADER_OFF + 0x04;
	public static final int RFREADER_ACTIVATE_CARD = RFREADER_OFF + 0x05;
	public static final int RFREADER_CPU_EXCHANGE_APDU = RFREADER_OFF + 0x06;

	/**
	 * The M1 operations continue the same index sequence without a new base. M1_AUTH is 0x207 and
	 * M1_DEC is 0x20D.
	 */
	public static final int RFREADER_M1_AUTH = RFREADER_OFF + 0x07;
	public static final int RFREADER_M1_READ = RFREADER_OFF + 0x08;
	public static final int RFREADER_M1_WRITE = RFREADER_OFF + 0x09;
	public static final int RFREADER_M1_BACKUP = RFREADER_OFF + 0x0A;
	public static final int RFREADER_M1_RESTORE = RFREADER_OFF + 0x0B;
	public static final int RFREADER_M1_INC = RFREADER_OFF + 0x0C;
	public static final int RFREADER_M1_DEC = RFREADER_OFF + 0x0D;
	public static final int RFREADER_LED_CTL = RFREADER_OFF + 0x0E;
	public static final int RFREADER_SET_PARAM = RFREADER_OFF + 0x0F;
	/**
	 * The SYNC variants take fresh indices instead of being derived from their asynchronous
	 * counterparts. ACTIVATE_CARD is 0x205, while ACTIVATE_CARD_SYNC is 0x210.
	 */
	public static final int RFREADER_ACTIVATE_CARD_SYNC = RFREADER_OFF + 0x10;
	public static final int RFREADER_CPU_EXCHANGE_APDU_SYNC = RFREADER_OFF + 0x11;
	public static final int RFREADER_CARD_TRANSPARENT = RFREADER_OFF + 0x12;
	public static final int RFREADER_DEACTIVATE_CARD = RFREADER_OFF + 0x13;
	public static final int RFREADER_SET_TIME = RFREADER_OFF + 0x14;
	public static final int RFREADER_OPEN_DEVICE = RFREADER_OFF + 0x15;
	public static final int RFREADER_CLOSE_DEVICE = RFREADER_OFF + 0x16;
	/**
	 * The second batch of M1 operations resumes the M1 codes at 0x217 to 0x219, after the device
	 * open and close codes.
	 */
	public static final int RFREADER_M1_REQUEST = RFREADER_OFF + 0x17;
	public static final int RFREADER_M1_ANTI_COLL = RFREADER_OFF + 0x18;
	public static final int RFREADER_M1_SELECT = RFREADER_OFF + 0x19;
	public static final int RFREADER_POWER_SAVE_SET = RFREADER_OFF + 0x1A;
	public static final int RFREADER_POWER_SAVE_GET = RFREADER_OFF + 0x1B;
	public static final int RFREADER_POLL_CARD = RFREADER_OFF + 0x1C;
	public static final int RFREADER_CMD_IOCTL = RFREADER_OFF + 0x1D;
	/**
	 * This is the last RF reader index, 0x1E, so this code is 0x21E.
	 */
	public static final int RFREADER_CMD_IOCTL_ASYNC = RFREADER_OFF + 0x1E;

	/**
	 * Contact-card reader block at 0x0300. It is split into 0x10-wide sub-blocks: CPU cards at
	 * 0x300, SIM4442 at 0x310, SIM4428 at 0x320, AT1604 at 0x330, AT24CXX at 0x340, AT1608 at
	 * 0x350, and an extension at 0x3A0. The CPU indices stop at 0x0E, so they stay below 0x310.
	 */
	private static final int INSERTCARD_READER_OFF = 0x0300;
	public static final int INSERTCARD_SEARCH_CARD = INSERTCARD_READER_OFF + 0x01;
	public static final int INSERTCARD_STOP_SEARCH = INSERTCARD_READER_OFF + 0x02;
	public static final int INSERTCARD_IS_CARD_IN = INSERTCARD_READER_OFF + 0x03;
	public static final int INSERTCARD_HALT = INSERTCARD_READER_OFF + 0x04;

	public static final int INSERTCARD_CPU_POWERUP = INSERTCARD_READER_OFF + 0x05;
	public static final int INSERTCARD_CPU_POWERDOWN = INSERTCARD_READER_OFF + 0x06;
	public static final int INSERTCARD_CPU_EXCHANGE_APDU = INSERTCARD_READER_OFF + 0x07;
	/**
	 * The SYNC CPU operations take the next free indices. POWERUP is 0x305, while POWERUP_SYNC is
	 * 0x308.
	 */
	public static final int INSERTCARD_CPU_POWERUP_SYNC = INSERTCARD_READER_OFF + 0x08;
	public static final int INSERTCARD_CPU_EXCHANGE_APDU_SYNC = INSERTCARD_READER_OFF + 0x09;
	/**
	 * Indices written in lowercase hex, such as 0x0a, have the same value as uppercase ones, so
	 * this code is 0x30A.
	 */
	public static final int INSERTCARD_CPU_INCOMING_APDU = INSERTCARD_READER_OFF + 0x0a;
	public static final int INSERTCARD_CPU_OUTGOING_APDU = INSERTCARD_READER_OFF + 0x0b;
	public static final int INSERTCARD_CPU_EXCHANGE_SAMCMD_SYNC = INSERTCARD_READER_OFF + 0x0c;
	public static final int INSERTCARD_CPU_EXCHANGE_APDU_EXTEND = INSERTCARD_READER_OFF + 0x0d;
	public static final int INSERTCARD_CPU_EXCHANGE_APDU_EXTEND_SYNC = INSERTCARD_READER_OFF + 0x0e;

	/**
	 * SIM4442 sub-base at 0x310, giving codes 0x311 to 0x31A. Every sub-base adds to
	 * INSERTCARD_READER_OFF, so changing that base shifts all of these sub-blocks together.
	 */
	private static final int INSERTCARD_SIM4442_OFF = INSERTCARD_READER_OFF + 0x10;
	public static final int INSERTCARD_SIM4442_POWERUP = INSERTCARD_SIM4442_OFF + 0x01;
	public static final int INSERTCARD_SIM4442_POWERDOWN = INSERTCARD_SIM4442_OFF + 0x02;
	public static final int INSERTCARD_SIM4442_VERIFY = INSERTCARD_SIM4442_OFF + 0x03;
	public static final int INSERTCARD_SIM4442_CHANGEKEY = INSERTCARD_SIM4442_OFF + 0x04;
	public static final int INSERTCARD_SIM4442_READERRORCOUNT = INSERTCARD_SIM4442_OFF + 0x05;
	public static final int INSERTCARD_SIM4442_LOCKCARD = INSERTCARD_SIM4442_OFF + 0x06;
	public static final int INSERTCARD_SIM4442_READ = INSERTCARD_SIM4442_OFF + 0x07;
	public static final int INSERTCARD_SIM4442_WRITE = INSERTCARD_SIM4442_OFF + 0x08;
	public static final int INSERTCARD_SIM4442_READSTATUS = INSERTCARD_SIM4442_OFF + 0x09;
	public static final int INSERTCARD_SIM4442_CHECKDATA = INSERTCARD_SIM4442_OFF + 0x0a;

	/**
	 * SIM4428 sub-base at 0x320. It repeats the ten SIM4442 operations in the same order, so the
	 * same operation differs by 0x10 between the two: VERIFY is 0x313 for SIM4442 and 0x323 for
	 * SIM4428.
	 */
	private static final int INSERTCARD_SIM4428_OFF = INSERTCARD_READER_OFF + 0x20;
	public static final int INSERTCARD_SIM4428_POWERUP = INSERTCARD_SIM4428_OFF + 0x01;
	public static final int INSERTCARD_SIM4428_POWERDOWN = INSERTCARD_SIM4428_OFF + 0x02;
	public static final int INSERTCARD_SIM4428_VERIFY = INSERTCARD_SIM4428_OFF + 0x03;
	public static final int INSERTCARD_SIM4428_CHANGEKEY = INSERTCARD_SIM4428_OFF + 0x04;
	public static final int INSERTCARD_SIM4428_READERRORCOUNT = INSERTCARD_SIM4428_OFF + 0x05;
	public static final int INSERTCARD_SIM4428_LOCKCARD = INSERTCARD_SIM4428_OFF + 0x06;
	public static final int INSERTCARD_SIM4428_READ = INSERTCARD_SIM4428_OFF + 0x07;
	public static final int INSERTCARD_SIM4428_WRITE = INSERTCARD_SIM4428_OFF + 0x08;
	public static final int INSERTCARD_SIM4428_READSTATUS = INSERTCARD_SIM4428_OFF + 0x09;
	public static final int INSERTCARD_SIM4428_CHECKDATA = INSERTCARD_SIM4428_OFF + 0x0a;

	/**
	 * AT1604 sub-base at 0x330, giving codes 0x331 to 0x339. Here READ is index 6 (0x336), whereas
	 * the SIM sub-blocks use index 7. The same operation does not share an index across card
	 * types.
	 */
	private static final int INSERTCARD_AT1604_OFF = INSERTCARD_READER_OFF + 0x30;
	public static final int INSERTCARD_AT1604_POWERUP = INSERTCARD_AT1604_OFF + 0x01;
	public static final int INSERTCARD_AT1604_POWERDOWN = INSERTCARD_AT1604_OFF + 0x02;
	public static final int INSERTCARD_AT1604_VERIFY = INSERTCARD_AT1604_OFF + 0x03;
	public static final int INSERTCARD_AT1604_CHANGEKEY = INSERTCARD_AT1604_OFF + 0x04;
	public static final int INSERTCARD_AT1604_READERRORCOUNT = INSERTCARD_AT1604_OFF + 0x05;
	public static final int INSERTCARD_AT1604_READ = INSERTCARD_AT1604_OFF + 0x06;
	public static final int INSERTCARD_AT1604_WRITE = INSERTCARD_AT1604_OFF + 0x07;
	public static final int INSERTCARD_AT1604_SETCARDTYPE = INSERTCARD_AT1604_OFF + 0x08;
	public static final int INSERTCARD_AT1604_BLOW = INSERTCARD_AT1604_OFF + 0x09;

	/**
	 * AT24CXX sub-base at 0x340. Its indices are 1, 2, 4, 5 and 6, so 0x343 is not assigned. READ
	 * is 0x344.
	 */
	private static final int INSERTCARD_AT24CXX_OFF = INSERTCARD_READER_OFF + 0x40;
	public static final int INSERTCARD_AT24CXX_POWERUP = INSERTCARD_AT24CXX_OFF + 0x01;
	public static final int INSERTCARD_AT24CXX_POWERDOWN = INSERTCARD_AT24CXX_OFF + 0x02;
	public static final int INSERTCARD_AT24CXX_READ = INSERTCARD_AT24CXX_OFF + 0x04;
	public static final int INSERTCARD_AT24CXX_WRITE = INSERTCARD_AT24CXX_OFF + 0x05;
	public static final int INSERTCARD_AT24CXX_SETCARDTYPE = INSERTCARD_AT24CXX_OFF + 0x06;

	/**
	 * AT1608 sub-base at 0x350. Unlike the other sub-bases it is public. Its indices run up to
	 * 0x11, which is more than fit in 0x10, so its codes run from 0x351 to 0x361. No sub-base sits
	 * at 0x360; the next one is 0x3A0.
	 */
	public static final int INSERTCARD_AT1608_OFF = INSERTCARD_READER_OFF + 0x50;
	public static final int INSERTCARD_AT1608_POWERUP = INSERTCARD_AT1608_OFF + 0x01;
	public static final int INSERTCARD_AT1608_POWERDOWN = INSERTCARD_AT1608_OFF + 0x02;
	public static final int INSERTCARD_AT1608_VERIFY = INSERTCARD_AT1608_OFF + 0x03;
	public static final int INSERTCARD_AT1608_CHANGEKEY = INSERTCARD_AT1608_OFF + 0x04;
	public static final int INSERTCARD_AT1608_READERRORCOUNT = INSERTCARD_AT1608_OFF + 0x05;
	public static final int INSERTCARD_AT1608_READ = INSERTCARD_AT1608_OFF + 0x06;
	public static final int INSERTCARD_AT1608_WRITE = INSERTCARD_AT1608_OFF + 0x07;
	public static final int INSERTCARD_AT1608_READACCESSSTATUS = INSERTCARD_AT1608_OFF + 0x08;
	public static final int INSERTCARD_AT1608_CHANGEACCESSSTATUS = INSERTCARD_AT1608_OFF + 0x09;
	public static final int INSERTCARD_AT1608_SETUSERZONE = INSERTCARD_AT1608_OFF + 0x0a;
	public static final int INSERTCARD_AT1608_READFUSE = INSERTCARD_AT1608_OFF + 0x0b;
	public static final int INSERTCARD_AT1608_WRITEFUSE = INSERTCARD_AT1608_OFF + 0x0c;
	public static final int INSERTCARD_AT1608_AUTHENTICATIONSTEP1 = INSERTCARD_AT1608_OFF + 0x0d;
	public static final int INSERTCARD_AT1608_AUTHENTICATIONSTEP2 = INSERTCARD_AT1608_OFF + 0x0e;
	public static final int INSERTCARD_AT1608_READAUTHINFO = INSERTCARD_AT1608_OFF + 0x0f;
	public static final int INSERTCARD_AT1608_WRITEAUTHINFO = INSERTCARD_AT1608_OFF + 0x10;
	/**
	 * 0x350 + 0x11 = 0x361. This is the highest AT1608 code.
	 */
	public static final int INSERTCARD_AT1608_IOTEST = INSERTCARD_AT1608_OFF + 0x11;

	/**
	 * Extension sub-base at 0x3A0, leaving 0x362 to 0x39F unassigned. Its single code,
	 * INSERTCARD_READER_IOCTL, is 0x3A1.
	 */
	private static final int INSERTCARD_READER_EXTEND = INSERTCARD_READER_OFF + 0xA0;
	public static final int INSERTCARD_READER_IOCTL = INSERTCARD_READER_EXTEND + 1;

	/**
	 * ID-card block at 0x0700, giving codes 0x701 to 0x712. It is declared before CASHBOX, PACKET
	 * and SCANNER but sits numerically above them.
	 */
	private static final int IDCARD_OFF = 0x0700;
	public static final int IDCARD_SEARCHCARD = IDCARD_OFF + 0x1;
	public static final int IDCARD_READ_FIX_MESSAGE = IDCARD_OFF + 0x2;
	public static final int IDCARD_READ_APPEND_MESSAGE = IDCARD_OFF + 0x3;
	public static final int IDCARD_READ_MANAGE_MESSAGE = IDCARD_OFF + 0x4;
	public static final int IDCARD_RESET = IDCARD_OFF + 0x5;
	public static final int IDCARD_COLD_RESET = IDCARD_OFF + 0x6;
	public static final int IDCARD_CHECK_STATUS = IDCARD_OFF + 0x7;
	public static final int IDCARD_GET_CTL_VERSION = IDCARD_OFF + 0x8;
	public static final int IDCARD_READ_CTL_DATA = IDCARD_OFF + 0x9;
	public static final int IDCARD_SELECT_CARD = IDCARD_OFF + 0xA;
	public static final int IDCARD_STOPSEARCH = IDCARD_OFF + 0xB;
	public static final int IDCARD_DOFINAL = IDCARD_OFF + 0xC;
	public static final int IDCARD_CONVERT_IMAGE = IDCARD_OFF + 0xD;
	public static final int IDCARD_READ_T = IDCARD_OFF + 0xE;
	public static final int IDCARD_READ_TPF = IDCARD_OFF + 0xF;
	public static final int IDCARD_CHECK_INFO_READ_T = IDCARD_OFF + 0x10;
	public static final int IDCARD_CHECK_INFO_READ_TPF = IDCARD_OFF + 0x11;
	/**
	 * Index 0x12 is the last ID-card code, 0x712.
	 */
	public static final int IDCARD_CHECK_ATTR = IDCARD_OFF + 0x12;

	/**
	 * Written with three hex digits, 0x400 has the same value as 0x0400. The cash-box codes are
	 * 0x401 and 0x402.
	 */
	private static final int CASHBOX_OFF = 0x400;
	public static final int CASHBOX_OPEN = CASHBOX_OFF + 0x01;
	public static final int CASHBOX_SET_KEY_STATUS = CASHBOX_OFF + 0x02;

	/**
	 * Packet block at 0x0500, with codes 0x501 to pack and 0x502 to unpack.
	 */
	private static final int PACKET_OFF = 0x0500;
	public static final int PACKET_MAKE_PACK = PACKET_OFF + 0x01;
	public static final int PACKET_UNPACK = PACKET_OFF + 0x02;

	/**
	 * Scanner block at 0x600, giving codes 0x601 to 0x604.
	 */
	private static final int SCANNER_OFF = 0x600;
	public static final int SCANNER_START = SCANNER_OFF + 0x01;
	public static final int SCANNER_STOP = SCANNER_OFF + 0x02;
	public static final int SCANNER_SET_PARAM = SCANNER_OFF + 0x03;
	/**
	 * getDescription has no case for this code, so it is described as "0x604".
	 */
	public static final int SCANNER_SET_DEVICE = SCANNER_OFF + 0x04;

	/**
	 * The underscore is only a digit separator, so this base is 0x1600. The block is split into
	 * three runs: HID codes 0x1601 to 0x1604, CDC codes 0x160B to 0x1610, and plain codes 0x1615
	 * to 0x161A. The gaps 0x1605 to 0x160A and 0x1611 to 0x1614 are unassigned.
	 */
	public static final int VIRTUAL_USB_0FFSET = 0x0000_1600;
	public static final int VIRTUAL_USB_HID_OPEN = VIRTUAL_USB_0FFSET + 0x1;
	public static final int VIRTUAL_USB_HID_CLOSE = VIRTUAL_USB_0FFSET + 0x2;
	public static final int VIRTUAL_USB_HID_WRITE = VIRTUAL_USB_0FFSET + 0x3;
	public static final int VIRTUAL_USB_HID_SET_MODE = VIRTUAL_USB_0FFSET + 0x4;
	/**
	 * The CDC run starts at index 0xB.
	 */
	public static final int VIRTUAL_USB_CDC_OPEN = VIRTUAL_USB_0FFSET + 0xB;
	public static final int VIRTUAL_USB_CDC_CLOSE = VIRTUAL_USB_0FFSET + 0xC;
	public static final int VIRTUAL_USB_CDC_WRITE = VIRTUAL_USB_0FFSET + 0xD;
	public static final int VIRTUAL_USB_CDC_READ = VIRTUAL_USB_0FFSET + 0xE;
	public static final int VIRTUAL_USB_CDC_CLEAR_RX = VIRTUAL_USB_0FFSET + 0xF;
	public static final int VIRTUAL_USB_CDC_IF_RX_EMPTY = VIRTUAL_USB_0FFSET + 0x10;
	/**
	 * The plain run lists the same six operations as the CDC run in the same order, each exactly
	 * 0xA higher. CDC_READ is 0x160E, and 0x160E + 0xA = 0x1618, which is VIRTUAL_USB_READ.
	 */
	public static final int VIRTUAL_USB_OPEN = VIRTUAL_USB_0FFSET + 0x15;
	public static final int VIRTUAL_USB_CLOSE = VIRTUAL_USB_0FFSET + 0x16;
	public static final int VIRTUAL_USB_WRITE = VIRTUAL_USB_0FFSET + 0x17;
	public static final int VIRTUAL_USB_READ = VIRTUAL_USB_0FFSET + 0x18;
	public static final int VIRTUAL_USB_CLEAR_RX = VIRTUAL_USB_0FFSET + 0x19;
	public static final int VIRTUAL_USB_IF_RX_EMPTY = VIRTUAL_USB_0FFSET + 0x1A;

	/**
	 * DLED block at 0xE00, giving codes 0xE01 to 0xE08. The leading zeros do not change the value.
	 */
	public static final int DLED_OFFSET = 0x000E00;
	public static final int DLED_OPEN = DLED_OFFSET + 1;
	public static final int DLED_CLOSE = DLED_OFFSET + 2;
	public static final int DLED_DISPLAY = DLED_OFFSET + 3;
	public static final int DLED_DISPLAY_SEG = DLED_OFFSET + 4;
	public static final int DLED_CLEAR_LINE = DLED_OFFSET + 5;
	public static final int DLED_LIGHT_SET = DLED_OFFSET + 6;
	public static final int DLED_LIGHT_GET = DLED_OFFSET + 7;
	public static final int DLED_GET_ITEM = DLED_OFFSET + 8;

	/**
	 * NFC reader block at 0xF00, giving codes 0xF01 to 0xF08. It is numerically apart from the RF
	 * reader block at 0x200, so codes from the two readers never coincide.
	 */
	public static final int NFCRFREADER_OFFSET = 0x000F00;
	public static final int NFCRFREADER_OPEN_DEVICE = NFCRFREADER_OFFSET + 1;
	public static final int NFCRFREADER_CLOSE_DEVICE = NFCRFREADER_OFFSET + 2;
	public static final int NFCRFREADER_SET_PARAM = NFCRFREADER_OFFSET + 3;
	public static final int NFCRFREADER_POLL_CARD = NFCRFREADER_OFFSET + 4;
	public static final int NFCRFREADER_STOP_POLL = NFCRFREADER_OFFSET + 5;
	public static final int NFCRFREADER_TRANSPARENT = NFCRFREADER_OFFSET + 6;
	public static final int NFCRFREADER_GET_UID = NFCRFREADER_OFFSET + 7;
	public static final int NFCRFREADER_LED_CONTROL = NFCRFREADER_OFFSET + 8;

	/**
	 * Sign-panel block at 0x1000, giving codes 0x1001 to 0x100C. Indices from 10 up are written as
	 * 0xA to 0xC.
	 */
	public static final int SIGNPANEL_OFFSET = 0x001000;
	public static final int SIGNPANEL_OPEN = SIGNPANEL_OFFSET + 1;
	public static final int SIGNPANEL_CLOSE = SIGNPANEL_OFFSET + 2;
	public static final int SIGNPANEL_START = SIGNPANEL_OFFSET + 3;
	public static final int SIGNPANEL_END = SIGNPANEL_OFFSET + 4;
	public static final int SIGNPANEL_SET_PARAM = SIGNPANEL_OFFSET + 5;
	public static final int SIGNPANEL_GET_PARAM = SIGNPANEL_OFFSET + 6;
	public static final int SIGNPANEL_GET_SIGN_DATA = SIGNPANEL_OFFSET + 7;
	public static final int SIGNPANEL_JBIG_COMPRESSION = SIGNPANEL_OFFSET + 8;
	public static final int SIGNPANEL_JBIG_DECOMPRESSION = SIGNPANEL_OFFSET + 9;
	public static final int SIGNPANEL_TRANS_BITMAP_TO_PRINTER = SIGNPANEL_OFFSET + 0xA;
	public static final int SIGNPANEL_BMP_RESIZE_FOR_STYLUS_PRINTER = SIGNPANEL_OFFSET + 0xB;
	/**
	 * STOP takes the last index, 0xC (0x100C), instead of sitting next to START (0x1003) and END
	 * (0x1004).
	 */
	public static final int SIGNPANEL_STOP = SIGNPANEL_OFFSET + 0xC;

	/**
	 * FeliCa block at 0x1100. Each sync/async pair takes adjacent indices, with the odd index for
	 * SYNC and the next even index for ASYNC: POLL_SYNC is 0x1103 and POLL_ASYNC is 0x1104.
	 */
	public static final int FELICA_OFFSET = 0x001100;
	public static final int FELICA_OPEN = FELICA_OFFSET + 1;
	public static final int FELICA_CLOSE = FELICA_OFFSET + 2;
	public static final int FELICA_POLL_SYNC = FELICA_OFFSET + 3;
	public static final int FELICA_POLL_ASYNC = FELICA_OFFSET + 4;
	public static final int FELICA_ACTIVATE_SYNC = FELICA_OFFSET + 5;
	public static final int FELICA_ACTIVATE_ASYNC = FELICA_OFFSET + 6;
	public static final int FELICA_COMMAND_SYNC = FELICA_OFFSET + 7;
	public static final int FELICA_COMMAND_ASYNC = FELICA_OFFSET + 8;
	public static final int FELICA_SET_PARAM_CONFIG = FELICA_OFFSET + 9;
	public static final int FELICA_STOP_POLL = FELICA_OFFSET + 0xA;
	public static final int FELICA_DEACTIVATE = FELICA_OFFSET + 0xB;

	/**
	 * Fiscal block at 0x1200, giving codes 0x1201 to 0x1209.
	 */
	public static final int FISCAL_OFFSET = 0x001200;
	public static final int FISCAL_OPEN = FISCAL_OFFSET + 1;
	public static final int FISCAL_CLOSE = FISCAL_OFFSET + 2;
	public static final int FISCAL_READ = FISCAL_OFFSET + 3;
	public static final int FISCAL_WRITE = FISCAL_OFFSET + 4;
	public static final int FISCAL_READ_AND_WRITE = FISCAL_OFFSET + 5;
	public static final int FISCAL_SET_TIMEOUT = FISCAL_OFFSET + 6;
	public static final int FISCAL_SET_TRYTIMES = FISCAL_OFFSET + 7;
	public static final int FISCAL_POWER = FISCAL_OFFSET + 8;
	public static final int FISCAL_GET_POWER_STATE = FISCAL_OFFSET + 9;

	/**
	 * Serial-port block at 0x1300, giving codes 0x1301 to 0x1307.
	 */
	public static final int VBT_SERIALPORT_OFFSET = 0x1300;
	public static final int VBT_SERIALPORT_OPEN = VBT_SERIALPORT_OFFSET + 1;
	public static final int VBT_SERIALPORT_CLOSE = VBT_SERIALPORT_OFFSET + 2;
	public static final int VBT_SERIALPORT_WRITE = VBT_SERIALPORT_OFFSET + 3;
	public static final int VBT_SERIALPORT_READ = VBT_SERIALPORT_OFFSET + 4;
	public static final int VBT_SERIALPORT_IS_BUFFER_EMPTY = VBT_SERIALPORT_OFFSET + 5;
	public static final int VBT_SERIALPORT_CLEAR_BUFFER = VBT_SERIALPORT_OFFSET + 6;
	public static final int VBT_SERIALPORT_GET_BASE_STATE = VBT_SERIALPORT_OFFSET + 7;

	/**
	 * A single code placed on the block boundary 0x1400 itself, rather than a base plus an index.
	 * It sits between the serial-port block (0x1300) and the flash-light block (0x1500).
	 */
	public static final int DOCKER_INTERFACE = 0x0000_1400;

	/**
	 * This code and the three below are written as full literals in the 0x00FF0000 range, 0xFF0001
	 * to 0xFF0004. That is far above the highest device code, 0x1704, so they cannot collide with
	 * any device block.
	 */
	public static final int USE_DEFAULT_IME = 0x00FF_0001;
	public static final int EMVL2_DO_INTERFACE = 0x00FF0002;
	public static final int EMVL2_PROCESS_DO_INTERFACE = 0x00FF0003;
	public static final int SWITCH_MC_DEBUG_MODE = 0x00FF0004;

	private static final int OTHER_OFF = 0x00FF_0000;

	/**
	 * Returns the name of the constant whose value equals requestCode. If no case matches, it
	 * returns "0x" followed by the value in lowercase hex without leading zeros. For example,
	 * 0x1A00 gives "0x1a00" and 0 gives "0x0". Every path returns a non-null string.
	 */
	public static String getDescription(int requestCode) {
		// Case labels must be compile-time constants, so every constant used here must stay static
		// final with a constant initializer. Two labels with the same value are a compile error,
		// so a new constant that collides with an existing case stops the build once it is added
		// here.
		switch (requestCode) {
		// Each returned string is a literal typed out separately from the constant's name.
		// Renaming a constant does not change its description unless the string is edited as well.
		case FLASH_LIGHT_CONTROL:
			return "FLASH_LIGHT_CONTROL";
		case FLASH_LIGHT_BRIGHT:
			return "FLASH_LIGHT_BRIGHT";
		case LED_MANAGE_IS_SUPPORTED_PHYSICAL_LED:
			return "LED_MANAGE_IS_SUPPORTED_PHYSICAL_LED";
		case LED_MANAGE_SET_PHYSICAL_LED_ENABLED:
			return "LED_MANAGE_SET_PHYSICAL_LED_ENABLED";
		case LED_MANAGE_SET_SIMULATE_LED_ENABLED:
			return "LED_MANAGE_SET_SIMULATE_LED_ENABLED";
		case LED_MANAGE_SET_SIMULATE_LED_COLOR:
			return "LED_MANAGE_SET_SIMULATE_LED_COLOR";

		// Only codes 1 and 2 of the magnetic-card block have cases here. Codes 3 and 4 fall
		// through to the hex form.
		case MAG_SEARCH_CARD:
			return "MAG_SEARCH_CARD";
		case MAG_STOP_SEARCH:
			return "MAG_STOP_SEARCH";

		case PRINTER_START_PRINT:
			return "PRINTER_START_PRINT";
		case PRINTER_GET_STATUS:
			return "PRINTER_GET_STATUS";
		case PRINTER_CACHE_PRINT:
			return "PRINTER_CACHE_PRINT";
		case PRINTER_GET_FORMAT:
			return "PRINTER_GET_FORMAT";

		case RFREADER_SEARCH_CARD:
			return "RFREADER_SEARCH_CARD";
		case RFREADER_STOP_SEARCH:
			return "RFREADER_STOP_SEARCH";
		case RFREADER_IS_CARD_IN:
			return "RFREADER_IS_CARD_IN";
		case RFREADER_HALT:
			return "RFREADER_HALT";
		case RFREADER_ACTIVATE_CARD:
			return "RFREADER_ACTIVATE_CARD";
		case RFREADER_CPU_EXCHANGE_APDU:
			return "RFREADER_CPU_EXCHANGE_APDU";

		case RFREADER_M1_AUTH:
			return "RFREADER_M1_AUTH";
		case RFREADER_M1_READ:
			return "RFREADER_M1_READ";
		case RFREADER_M1_WRITE:
			return "RFREADER_M1_WRITE";
		case RFREADER_M1_BACKUP:
			return "RFREADER_M1_BACKUP";
		case RFREADER_M1_RESTORE:
			return "RFREADER_M1_RESTORE";
		case RFREADER_M1_INC:
			return "RFREADER_M1_INC";
		case RFREADER_M1_DEC:
			return "RFREADER_M1_DEC";
		case RFREADER_LED_CTL:
			return "RFREADER_LED_CTL";
		case RFREADER_SET_PARAM:
			return "RFREADER_SET_PARAM";
		case RFREADER_ACTIVATE_CARD_SYNC:
			return "RFREADER_ACTIVATE_CARD_SYNC";
		case RFREADER_CPU_EXCHANGE_APDU_SYNC:
			return "RFREADER_CPU_EXCHANGE_APDU_SYNC";
		case RFREADER_CARD_TRANSPARENT:
			return "RFREADER_CARD_TRANSPARENT";
		case RFREADER_DEACTIVATE_CARD:
			return "RFREADER_DEACTIVATE_CARD";
		case RFREADER_SET_TIME:
			return "RFREADER_SET_TIME";
		case RFREADER_OPEN_DEVICE:
			return "RFREADER_OPEN_DEVICE";
		case RFREADER_CLOSE_DEVICE:
			return "RFREADER_CLOSE_DEVICE";

		case RFREADER_M1_REQUEST:
			return "RFREADER_M1_REQUEST";
		case RFREADER_M1_ANTI_COLL:
			return "RFREADER_M1_ANTI_COLL";
		case RFREADER_M1_SELECT:
			return "RFREADER_M1_SELECT";
		case RFREADER_POWER_SAVE_SET:
			return "RFREADER_POWER_SAVE_SET";
		case RFREADER_POWER_SAVE_GET:
			return "RFREADER_POWER_SAVE_GET";
		case RFREADER_POLL_CARD:
			return "RFREADER_POLL_CARD";
		case RFREADER_CMD_IOCTL:
			return "RFREADER_CMD_IOCTL";
		case RFREADER_CMD_IOCTL_ASYNC:
			return "RFREADER_CMD_IOCTL_ASYNC";

		// Case order does not affect the result, because every label value is distinct and the
		// switch jumps straight to the matching one.
		case INSERTCARD_SEARCH_CARD:
			return "INSERTCARD_SEARCH_CARD";
		case INSERTCARD_STOP_SEARCH:
			return "INSERTCARD_STOP_SEARCH";
		case INSERTCARD_IS_CARD_IN:
			return "INSERTCARD_IS_CARD_IN";
		case INSERTCARD_HALT:
			return "INSERTCARD_HALT";
		case INSERTCARD_CPU_POWERUP:
			return "INSERTCARD_CPU_POWERUP";
		case INSERTCARD_CPU_POWERDOWN:
			return "INSERTCARD_CPU_POWERDOWN";
		case INSERTCARD_CPU_EXCHANGE_APDU:
			return "INSERTCARD_CPU_EXCHANGE_APDU";
		case INSERTCARD_CPU_POWERUP_SYNC:
			return "INSERTCARD_CPU_POWERUP_SYNC";
		case INSERTCARD_CPU_EXCHANGE_APDU_SYNC:
			return "INSERTCARD_CPU_EXCHANGE_APDU_SYNC";
		case INSERTCARD_CPU_INCOMING_APDU:
			return "INSERTCARD_CPU_INCOMING_APDU";
		case INSERTCARD_CPU_OUTGOING_APDU:
			return "INSERTCARD_CPU_OUTGOING_APDU";
		case INSERTCARD_CPU_EXCHANGE_SAMCMD_SYNC:
			return "INSERTCARD_CPU_EXCHANGE_SAMCMD_SYNC";
		case INSERTCARD_CPU_EXCHANGE_APDU_EXTEND:
			return "INSERTCARD_CPU_EXCHANGE_APDU_EXTEND";
		case INSERTCARD_CPU_EXCHANGE_APDU_EXTEND_SYNC:
			return "INSERTCARD_CPU_EXCHANGE_APDU_EXTEND_SYNC";

		case INSERTCARD_SIM4442_POWERUP:
			return "INSERTCARD_SIM4442_POWERUP";
		case INSERTCARD_SIM4442_POWERDOWN:
			return "INSERTCARD_SIM4442_POWERDOWN";
		case INSERTCARD_SIM4442_VERIFY:
			return "INSERTCARD_SIM4442_VERIFY";
		case INSERTCARD_SIM4442_CHANGEKEY:
			return "INSERTCARD_SIM4442_CHANGEKEY";
		case INSERTCARD_SIM4442_READERRORCOUNT:
			return "INSERTCARD_SIM4442_READERRORCOUNT";
		case INSERTCARD_SIM4442_LOCKCARD:
			return "INSERTCARD_SIM4442_LOCKCARD";
		case INSERTCARD_SIM4442_READ:
			return "INSERTCARD_SIM4442_READ";
		case INSERTCARD_SIM4442_WRITE:
			return "INSERTCARD_SIM4442_WRITE";
		case INSERTCARD_SIM4442_READSTATUS:
			return "INSERTCARD_SIM4442_READSTATUS";
		case INSERTCARD_SIM4442_CHECKDATA:
			return "INSERTCARD_SIM4442_CHECKDATA";

		case INSERTCARD_SIM4428_POWERUP:
			return "INSERTCARD_SIM4428_POWERUP";
		case INSERTCARD_SIM4428_POWERDOWN:
			return "INSERTCARD_SIM4428_POWERDOWN";
		case INSERTCARD_SIM4428_VERIFY:
			return "INSERTCARD_SIM4428_VERIFY";
		case INSERTCARD_SIM4428_CHANGEKEY:
			return "INSERTCARD_SIM4428_CHANGEKEY";
		case INSERTCARD_SIM4428_READERRORCOUNT:
			return "INSERTCARD_SIM4428_READERRORCOUNT";
		case INSERTCARD_SIM4428_LOCKCARD:
			return "INSERTCARD_SIM4428_LOCKCARD";
		case INSERTCARD_SIM4428_READ:
			return "INSERTCARD_SIM4428_READ";
		case INSERTCARD_SIM4428_WRITE:
			return "INSERTCARD_SIM4428_WRITE";
		case INSERTCARD_SIM4428_READSTATUS:
			return "INSERTCARD_SIM4428_READSTATUS";
		case INSERTCARD_SIM4428_CHECKDATA:
			return "INSERTCARD_SIM4428_CHECKDATA";

		case INSERTCARD_AT1604_POWERUP:
			return "INSERTCARD_AT1604_POWERUP";
		case INSERTCARD_AT1604_POWERDOWN:
			return "INSERTCARD_AT1604_POWERDOWN";
		case INSERTCARD_AT1604_VERIFY:
			return "INSERTCARD_AT1604_VERIFY";
		case INSERTCARD_AT1604_CHANGEKEY:
			return "INSERTCARD_AT1604_CHANGEKEY";
		case INSERTCARD_AT1604_READERRORCOUNT:
			return "INSERTCARD_AT1604_READERRORCOUNT";
		case INSERTCARD_AT1604_READ:
			return "INSERTCARD_AT1604_READ";
		case INSERTCARD_AT1604_WRITE:
			return "INSERTCARD_AT1604_WRITE";
		case INSERTCARD_AT1604_SETCARDTYPE:
			return "INSERTCARD_AT1604_SETCARDTYPE";
		case INSERTCARD_AT1604_BLOW:
			return "INSERTCARD_AT1604_BLOW";

		// There is no case for 0x343, since no AT24CXX constant has that value. That input takes
		// the default path and is described as "0x343".
		case INSERTCARD_AT24CXX_POWERUP:
			return "INSERTCARD_AT24CXX_POWERUP";
		case INSERTCARD_AT24CXX_POWERDOWN:
			return "INSERTCARD_AT24CXX_POWERDOWN";
		case INSERTCARD_AT24CXX_READ:
			return "INSERTCARD_AT24CXX_READ";
		case INSERTCARD_AT24CXX_WRITE:
			return "INSERTCARD_AT24CXX_WRITE";
		case INSERTCARD_AT24CXX_SETCARDTYPE:
			return "INSERTCARD_AT24CXX_SETCARDTYPE";

		case INSERTCARD_AT1608_POWERUP:
			return "INSERTCARD_AT1608_POWERUP";
		case INSERTCARD_AT1608_POWERDOWN:
			return "INSERTCARD_AT1608_POWERDOWN";
		case INSERTCARD_AT1608_VERIFY:
			return "INSERTCARD_AT1608_VERIFY";
		case INSERTCARD_AT1608_CHANGEKEY:
			return "INSERTCARD_AT1608_CHANGEKEY";
		case INSERTCARD_AT1608_READERRORCOUNT:
			return "INSERTCARD_AT1608_READERRORCOUNT";
		case INSERTCARD_AT1608_READ:
			return "INSERTCARD_AT1608_READ";
		case INSERTCARD_AT1608_WRITE:
			return "INSERTCARD_AT1608_WRITE";
		case INSERTCARD_AT1608_READACCESSSTATUS:
			return "INSERTCARD_AT1608_READACCESSSTATUS";
		case INSERTCARD_AT1608_CHANGEACCESSSTATUS:
			return "INSERTCARD_AT1608_CHANGEACCESSSTATUS";
		case INSERTCARD_AT1608_SETUSERZONE:
			return "INSERTCARD_AT1608_SETUSERZONE";
		case INSERTCARD_AT1608_READFUSE:
			return "INSERTCARD_AT1608_READFUSE";
		case INSERTCARD_AT1608_WRITEFUSE:
			return "INSERTCARD_AT1608_WRITEFUSE";
		case INSERTCARD_AT1608_AUTHENTICATIONSTEP1:
			return "INSERTCARD_AT1608_AUTHENTICATIONSTEP1";
		case INSERTCARD_AT1608_AUTHENTICATIONSTEP2:
			return "INSERTCARD_AT1608_AUTHENTICATIONSTEP2";
		case INSERTCARD_AT1608_READAUTHINFO:
			return "INSERTCARD_AT1608_READAUTHINFO";
		case INSERTCARD_AT1608_WRITEAUTHINFO:
			return "INSERTCARD_AT1608_WRITEAUTHINFO";
		case INSERTCARD_AT1608_IOTEST:
			return "INSERTCARD_AT1608_IOTEST";

		// 0x3A1 is the only code from the extension sub-block, so it is the only case needed for
		// it.
		case INSERTCARD_READER_IOCTL:
			return "INSERTCARD_READER_IOCTL";

		case CASHBOX_OPEN:
			return "CASHBOX_OPEN";
		case CASHBOX_SET_KEY_STATUS:
			return "CASHBOX_SET_KEY_STATUS";

		case PACKET_MAKE_PACK:
			return "PACKET_MAKE_PACK";
		case PACKET_UNPACK:
			return "PACKET_UNPACK";

		// The scanner cases end at SET_PARAM (0x603). SCANNER_SET_DEVICE (0x604) has no case.
		case SCANNER_START:
			return "SCANNER_START";
		case SCANNER_STOP:
			return "SCANNER_STOP";
		case SCANNER_SET_PARAM:
			return "SCANNER_SET_PARAM";

		// The ID-card cases come after the scanner cases even though their constants are declared
		// before them. Only the values matter to the switch.
		case IDCARD_SEARCHCARD:
			return "IDCARD_SEARCHCARD";
		case IDCARD_READ_FIX_MESSAGE:
			return "IDCARD_READ_FIX_MESSAGE";
		case IDCARD_READ_APPEND_MESSAGE:
			return "IDCARD_READ_APPEND_MESSAGE";
		case IDCARD_READ_MANAGE_MESSAGE:
			return "IDCARD_READ_MANAGE_MESSAGE";
		case IDCARD_RESET:
			return "IDCARD_RESET";
		case IDCARD_COLD_RESET:
			return "IDCARD_COLD_RESET";
		case IDCARD_CHECK_STATUS:
			return "IDCARD_CHECK_STATUS";
		case IDCARD_GET_CTL_VERSION:
			return "IDCARD_GET_CTL_VERSION";
		case IDCARD_READ_CTL_DATA:
			return "IDCARD_READ_CTL_DATA";
		case IDCARD_SELECT_CARD:
			return "IDCARD_SELECT_CARD";
		case IDCARD_STOPSEARCH:
			return "IDCARD_STOPSEARCH";
		case IDCARD_DOFINAL:
			return "IDCARD_DOFINAL";
		case IDCARD_CONVERT_IMAGE:
			return "IDCARD_CONVERT_IMAGE";
		case IDCARD_READ_T:
			return "IDCARD_READ_T";
		case IDCARD_READ_TPF:
			return "IDCARD_READ_TPF";
		case IDCARD_CHECK_INFO_READ_T:
			return "IDCARD_CHECK_INFO_READ_T";
		case IDCARD_CHECK_INFO_READ_TPF:
			return "IDCARD_CHECK_INFO_READ_TPF";
		case IDCARD_CHECK_ATTR:
			return "IDCARD_CHECK_ATTR";

		case SIGNPANEL_OPEN:
			return "SIGNPANEL_OPEN";
		case SIGNPANEL_CLOSE:
			return "SIGNPANEL_CLOSE";
		case SIGNPANEL_START:
			return "SIGNPANEL_START";
		case SIGNPANEL_END:
			return "SIGNPANEL_END";
		case SIGNPANEL_SET_PARAM:
			return "SIGNPANEL_SET_PARAM";
		case SIGNPANEL_GET_PARAM:
			return "SIGNPANEL_GET_PARAM";
		case SIGNPANEL_GET_SIGN_DATA:
			return "SIGNPANEL_GET_SIGN_DATA";
		case SIGNPANEL_JBIG_COMPRESSION:
			return "SIGNPANEL_JBIG_COMPRESSION";
		case SIGNPANEL_JBIG_DECOMPRESSION:
			return "SIGNPANEL_JBIG_DECOMPRESSION";
		case SIGNPANEL_TRANS_BITMAP_TO_PRINTER:
			return "SIGNPANEL_TRANS_BITMAP_TO_PRINTER";
		case SIGNPANEL_BMP_RESIZE_FOR_STYLUS_PRINTER:
			return "SIGNPANEL_BMP_RESIZE_FOR_STYLUS_PRINTER";
		case SIGNPANEL_STOP:
			return "SIGNPANEL_STOP";

		case DLED_OPEN:
			return "DLED_OPEN";
		case DLED_CLOSE:
			return "DLED_CLOSE";
		case DLED_DISPLAY:
			return "DLED_DISPLAY";
		case DLED_DISPLAY_SEG:
			return "DLED_DISPLAY_SEG";
		case DLED_CLEAR_LINE:
			return "DLED_CLEAR_LINE";
		case DLED_LIGHT_SET:
			return "DLED_LIGHT_SET";
		case DLED_LIGHT_GET:
			return "DLED_LIGHT_GET";
		case DLED_GET_ITEM:
			return "DLED_GET_ITEM";

		case FISCAL_OPEN:
			return "FISCAL_OPEN";
		case FISCAL_CLOSE:
			return "FISCAL_CLOSE";
		case FISCAL_READ:
			return "FISCAL_READ";
		case FISCAL_WRITE:
			return "FISCAL_WRITE";
		case FISCAL_READ_AND_WRITE:
			return "FISCAL_READ_AND_WRITE";
		case FISCAL_SET_TIMEOUT:
			return "FISCAL_SET_TIMEOUT";
		case FISCAL_SET_TRYTIMES:
			return "FISCAL_SET_TRYTIMES";
		case FISCAL_POWER:
			return "FISCAL_POWER";
		case FISCAL_GET_POWER_STATE:
			return "FISCAL_GET_POWER_STATE";

		case FELICA_OPEN:
			return "FELICA_OPEN";
		case FELICA_CLOSE:
			return "FELICA_CLOSE";
		case FELICA_POLL_SYNC:
			return "FELICA_POLL_SYNC";
		case FELICA_POLL_ASYNC:
			return "FELICA_POLL_ASYNC";
		case FELICA_ACTIVATE_SYNC:
			return "FELICA_ACTIVATE_SYNC";
		case FELICA_ACTIVATE_ASYNC:
			return "FELICA_ACTIVATE_ASYNC";
		case FELICA_COMMAND_SYNC:
			return "FELICA_COMMAND_SYNC";
		case FELICA_COMMAND_ASYNC:
			return "FELICA_COMMAND_ASYNC";
		case FELICA_SET_PARAM_CONFIG:
			return "FELICA_SET_PARAM_CONFIG";
		case FELICA_STOP_POLL:
			return "FELICA_STOP_POLL";
		case FELICA_DEACTIVATE:
			return "FELICA_DEACTIVATE";

		case VBT_SERIALPORT_OPEN:
			return "VBT_SERIALPORT_OPEN";
		case VBT_SERIALPORT_CLOSE:
			return "VBT_SERIALPORT_CLOSE";
		case VBT_SERIALPORT_WRITE:
			return "VBT_SERIALPORT_WRITE";
		case VBT_SERIALPORT_READ:
			return "VBT_SERIALPORT_READ";
		case VBT_SERIALPORT_IS_BUFFER_EMPTY:
			return "VBT_SERIALPORT_IS_BUFFER_EMPTY";
		case VBT_SERIALPORT_CLEAR_BUFFER:
			return "VBT_SERIALPORT_CLEAR_BUFFER";
		case VBT_SERIALPORT_GET_BASE_STATE:
			return "VBT_SERIALPORT_GET_BASE_STATE";

		case VIRTUAL_USB_HID_OPEN:
			return "VIRTUAL_USB_HID_OPEN";
		case VIRTUAL_USB_HID_CLOSE:
			return "VIRTUAL_USB_HID_CLOSE";
		case VIRTUAL_USB_HID_WRITE:
			return "VIRTUAL_USB_HID_WRITE";
		case VIRTUAL_USB_HID_SET_MODE:
			return "VIRTUAL_USB_HID_SET_MODE";

		// These CDC cases, 0x160B to 0x1610, are listed apart from the HID and plain runs but are
		// matched by value just the same.
		case VIRTUAL_USB_CDC_OPEN:
			return "VIRTUAL_USB_CDC_OPEN";
		case VIRTUAL_USB_CDC_CLOSE:
			return "VIRTUAL_USB_CDC_CLOSE";
		case VIRTUAL_USB_CDC_WRITE:
			return "VIRTUAL_USB_CDC_WRITE";
		case VIRTUAL_USB_CDC_READ:
			return "VIRTUAL_USB_CDC_READ";
		case VIRTUAL_USB_CDC_CLEAR_RX:
			return "VIRTUAL_USB_CDC_CLEAR_RX";
		case VIRTUAL_USB_CDC_IF_RX_EMPTY:
			return "VIRTUAL_USB_CDC_IF_RX_EMPTY";

		case VIRTUAL_USB_OPEN:
			return "VIRTUAL_USB_OPEN";
		case VIRTUAL_USB_CLOSE:
			return "VIRTUAL_USB_CLOSE";
		case VIRTUAL_USB_WRITE:
			return "VIRTUAL_USB_WRITE";
		case VIRTUAL_USB_READ:
			return "VIRTUAL_USB_READ";
		case VIRTUAL_USB_CLEAR_RX:
			return "VIRTUAL_USB_CLEAR_RX";
		case VIRTUAL_USB_IF_RX_EMPTY:
			return "VIRTUAL_USB_IF_RX_EMPTY";

		case NFCRFREADER_OPEN_DEVICE:
			return "NFCRFREADER_OPEN_DEVICE";
		case NFCRFREADER_CLOSE_DEVICE:
			return "NFCRFREADER_CLOSE_DEVICE";
		case NFCRFREADER_SET_PARAM:
			return "NFCRFREADER_SET_PARAM";
		case NFCRFREADER_POLL_CARD:
			return "NFCRFREADER_POLL_CARD";
		case NFCRFREADER_STOP_POLL:
			return "NFCRFREADER_STOP_POLL";
		case NFCRFREADER_TRANSPARENT:
			return "NFCRFREADER_TRANSPARENT";
		case NFCRFREADER_GET_UID:
			return "NFCRFREADER_GET_UID";
		case NFCRFREADER_LED_CONTROL:
			return "NFCRFREADER_LED_CONTROL";

		// DOCKER_INTERFACE matches only the exact value 0x1400. It does not cover other values in
		// the 0x14xx range, which go to the hex fallback.
		case DOCKER_INTERFACE:
			return "DOCKER_INTERFACE";
		// These three codes match only their full values 0xFF0001 to 0xFF0003. A value such as
		// 0xFF0005 has no case and is described as "0xff0005".
		case USE_DEFAULT_IME:
			return "USE_DEFAULT_IME";
		case EMVL2_DO_INTERFACE:
			return "EMVL2_DO_INTERFACE";
		case EMVL2_PROCESS_DO_INTERFACE:
			return "EMVL2_PROCESS_DO_INTERFACE";
		// SWITCH_MC_DEBUG_MODE is 0xFF0004, the last of the literal codes in the 0x00FF0000 range.
		case SWITCH_MC_DEBUG_MODE:
			return "SWITCH_MC_DEBUG_MODE";
		// Break leaves the switch without returning, so control reaches the hex fallback below for
		// any unmatched code.
		default:
			break;
		}
		// Integer.toHexString reads the int as unsigned. A negative input such as -1 therefore
		// gives "0xffffffff", with all eight hex digits, while a non-negative input drops its
		// leading zeros.
		return "0x" +  Integer.toHexString(requestCode);
	}
}
