package F

// Holds the value that ContactMapper kind 2 gives back.
class M0_2(val h_2: Any?)
