package T3

// The type that ContactMapper kinds 3 to 6 accept.
class h
