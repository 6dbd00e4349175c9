package reader

/** The reader's page-turn modes; the settings tabs 0..4 pick COVER, SCROLL, SIMULATION, SLIDE, NONE. */
enum class PageMode { SIMULATION, COVER, SLIDE, NONE, SCROLL }
