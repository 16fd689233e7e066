// Stand-in for the client runtime this project imports, written from this project's calls.
package aws.smithy.kotlin.runtime.operation

class ExecutionContext
