package com.velsafen

// check which fragment is open
enum class InfoScreenPage
{
    // Declaration order matches pager positions 0 to 3 and the four dots.
    Page1, Page2, Page3, Page4
}
