package page

/** Reader backgrounds (the settings swatches ivBg1..ivBg5, ivBgEye) with the text colour each needs. */
enum class PageStyle(val bgColor: Int, val textColor: Int) {
    BG_0(0xFFFFFFFF.toInt(), 0xFF333333.toInt()),
    BG_1(0xFFF5E9C9.toInt(), 0xFF3E3A2F.toInt()),
    BG_2(0xFFDCEDC8.toInt(), 0xFF2E3B24.toInt()),
    BG_3(0xFFCFD8DC.toInt(), 0xFF263238.toInt()),
    BG_4(0xFF37474F.toInt(), 0xFFDDDDDD.toInt()),
    EYE(0xFFC8E6C9.toInt(), 0xFF1B3A1E.toInt()),
}
